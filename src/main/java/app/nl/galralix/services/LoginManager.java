/*
 * Keeps the signed-in state of the app in the Application key-value store under "member", "jwt"
 * and "mode", and runs the server calls that change it. Facebook login and the setMemberLoggedIn
 * overloads write token, mode and member in that order, then register the push device and reload
 * favorites; logout clears them and resets the mode to ANONYMOUS. Account activation first
 * completes a security handshake, then calls the server, updates the stored member and navigates
 * back to where the inactive account was met. The change-email dialog resends the activation mail
 * and routes the reply through handleSendActivationLinkResponse. Device registration sends a
 * NotificationRequest and stores the returned device unique and ref.
 */
package app.nl.galralix.services;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.nl.galralix.Application;
import app.nl.galralix.InactiveAccountActivity;
import app.nl.galralix.LoginActivity;
import app.nl.galralix.R;
import app.nl.galralix.features.inbox.service.UnreadMessagesService;
import app.nl.galralix.listener.DialogOnClickListener;
import app.nl.galralix.models.requests.MemberActivateRequest;
import app.nl.galralix.models.requests.NotificationRequest;
import app.nl.galralix.models.requests.ResendEmailRequest;
import app.nl.galralix.models.resources.APIError;
import app.nl.galralix.models.resources.CityResource;
import app.nl.galralix.models.resources.ErrorType;
import app.nl.galralix.models.resources.LoginRequest;
import app.nl.galralix.models.resources.NotificationResource;
import app.nl.galralix.models.resources.login.MemberResource;
import app.nl.galralix.models.resources.login.Token;
import app.nl.galralix.services.analytics.AnalyticsService;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.Navigate;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.favorite.FavoritesService;
import app.nl.galralix.utils.localehandler.LocaleHandler;
import app.nl.galralix.utils.security.interfaces.SecurityRequestCallback;
import app.nl.galralix.utils.security.models.SecurityRequestHeader;
import app.nl.galralix.utils.security.services.SDSecurityHandshakeService;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.regex.Pattern;

import nl.galralix.inputs.TextInput;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginManager extends ContextWrapper {

	/**
	 * Persisted by name under "mode", so renaming a constant makes older stored values unreadable
	 * and getMode falls back to ANONYMOUS.
	 */
	public enum Mode {
		ANONYMOUS,
		FACEBOOK,
        GOOGLE,
		SD
	}

	private static LoginManager sInstance = null;

	private LoginManager(Context base) {
		super(base);
	}

	public static LoginManager getInstance() {
		return getInstance(Application.getAppContext());
	}

	/**
	 * The first call fixes the wrapped context to the application context; later calls ignore
	 * their argument and return the same instance.
	 */
	private static LoginManager getInstance(Context context) {
		if (sInstance == null) {
            sInstance = new LoginManager(context.getApplicationContext());
            sInstance.init();
        }
		return sInstance;
	}

	/**
	 * Checks if user is logged in
	 * Checks if there is a member object
	 * Checks that mode is not anonymous
	 *
	 * @return true when a member is stored and the mode is not anonymous
	 */
    public boolean isLoggedIn() {
		// Check if a member model was saved
		MemberResource member = getMember();
		// Without a stored member the answer is false whatever mode is stored.
		if (member == null) {
			return false;
		}
		// Check if we are anonymous or not
		return getMode() != Mode.ANONYMOUS;
	}

	/**
	 * Gets the mode we were previously logged in with
	 */
	public Mode getMode() {
		String modeName = Application.getString("mode");
		// Default for a missing or unrecognised name; e.g. a stored "SD" gives Mode.SD, while
		// "TWITTER" makes valueOf throw, which is logged and yields ANONYMOUS.
		Mode result = Mode.ANONYMOUS;
		try {
			if (modeName != null) {
				result = Mode.valueOf(modeName);
			}
		} catch (Exception e) {
			Log.e("LoginManager", "Error getting LoginManager.Mode", e);
		}
		return result;
	}

	private void setMode(Mode mode) {
		// Enum toString gives the constant name here, which is what valueOf in getMode parses
		// back.
		Application.set("mode", mode.toString());
	}

	/**
	 * Clear all user specific data
	 * 1. Logout social handler
	 * 2. Clear credentials
	 * 3. Reset mode to anonymous
	 */
	public void logout() {
		// Checked before setMode below resets the mode, otherwise the Facebook session would never
		// be closed.
		if (getMode() == Mode.FACEBOOK) {
			closeFacebookSession();
		}
		// Fired without waiting; the response is ignored and local state is cleared right after
		// regardless of the result.
		performLogoutCall();
		// Unlike logoutButKeepReference, the stored member reference is also forgotten and
		// favorites, analytics and unread counts are refreshed.
		Application.clear("memberReference");
		clearCredentials();
		setMode(Mode.ANONYMOUS);
		FavoritesService.getInstance().reloadFavorites();
		AnalyticsService.INSTANCE.updateUserData();
		UnreadMessagesService.INSTANCE.getUnreadMessages();
	}

	/**
	 * Local-only sign out: no server logout, memberReference kept, and no refresh of favorites,
	 * analytics or unread messages.
	 */
	public void logoutButKeepReference() {
		if (getMode() == Mode.FACEBOOK) {
			closeFacebookSession();
		}
		clearCredentials();
		setMode(Mode.ANONYMOUS);
	}

	public void performLogoutCall() {
		RestService.getSDEndPoint().logout().enqueue(new Callback<Void>() {
			@Override
			public void onResponse(Call<Void> call, Response<Void> response) {}

			@Override
			public void onFailure(Call<Void> call, Throwable t) {}
		});
	}

	public void updateToken(String token) {
		// A null or empty token leaves the previously stored jwt in place.
		if (!TextUtils.isEmpty(token)) {
			Application.set("jwt", token);
		}
	}

	/**
	 * Stores the member only; unlike updateMember it does not refresh the Crashlytics user id or
	 * analytics data.
	 */
	public void updateLoggedInMember(MemberResource member) {
		Application.set("member", member);
	}

	public void setMemberLoggedIn(MemberResource member, String token) {
		// Defaults the mode to SD.
		this.setMemberLoggedIn(member, token, Mode.SD);
	}

	/**
	 * Sets a member as "logged in"
	 *
	 * @param member
	 * @param token
	 */
	public void setMemberLoggedIn(MemberResource member, String token, Mode mode) {
		// Store the members token
		updateToken(token);
		// The mode is stored first, so the isLoggedIn check in updateMember sees it.
		setMode(mode);
		// Store the logged in member
		updateMember(member);
		// Register the device token
		String deviceToken = Application.getString("deviceToken");
		// Device registration only runs when both a selected city and a device token are stored;
		// otherwise it is skipped without notice.
		CityResource currentCity = Application.getModelObject("selectedCity", CityResource.class);
		if (currentCity != null && deviceToken != null) {
			registerDeviceToken(deviceToken, currentCity);
		}
		FavoritesService.getInstance().reloadFavorites();
	}

	/**
	 * Stores the token even when null or empty and leaves the mode unchanged, so isLoggedIn still
	 * depends on the mode set earlier.
	 */
	public void setMember(MemberResource member, String token) {
		// Store the members token
		Application.set("jwt", token);
		// Store the logged in member
		updateMember(member);
	}

	public void updateMember(MemberResource member) {
		// Store the logged in member
		Application.set("member", member);
		// Reads the member back from the store, so it must follow the set above.
		updateTrackingUser();
		AnalyticsService.INSTANCE.updateUserData();
	}

	public MemberResource getMember() {
		return Application.getModelObject("member", MemberResource.class);
	}

	/**
	 * Clear the credentials in memory
	 */
	public void clearCredentials() {
		// Remove the logged in member
		Application.clear("member");

		// Remove the members token
		Application.clear("jwt");
	}

	private void closeFacebookSession() {
		com.facebook.login.LoginManager.getInstance().logOut();
	}

	/**
	 * City-based registration without a callback; the other overload passes a callback and a null
	 * city.
	 */
	public void registerDeviceToken(String deviceToken, CityResource city) {
		performRegisterDeviceCall(deviceToken, city, null);
    }

	public void registerDeviceToken(String deviceToken, Callback<NotificationResource> callback) {
		performRegisterDeviceCall(deviceToken,null, callback);
	}

    private void performRegisterDeviceCall(String deviceToken, CityResource city, Callback<NotificationResource> callback)
    {
        // Stays null when no member is stored, so registration is sent without a member.
        String memberUnique = null;
        if (getMember() != null) {
            memberUnique = getMember().getUnique();
        }

        // Null before the first successful registration; the value stored in onResponse is sent
        // back on later calls.
        String deviceUnique = Application.getString("device", null);
        String currentLocale = LocaleHandler.Companion.getInstance().getCurrentSDLocale();
        NotificationRequest request = new NotificationRequest(memberUnique, deviceToken, city, currentLocale, deviceUnique);
        RestService.getSDEndPoint().registerDeviceToken(request).enqueue(new Callback<NotificationResource>() {
            @Override
            public void onResponse(
                    Call<NotificationResource> call, Response<NotificationResource> response
            ) {
                // An error reply has no body, so nothing is stored, but the callback still
                // receives the response.
                if (response.body() != null) {
                    Application.set("device", response.body().getUnique());
                    Application.set("device_ref", response.body().getRef());
                }
                if (callback != null) {
                    callback.onResponse(call, response);
                }
            }

            @Override
            public void onFailure(Call<NotificationResource> call, Throwable t) {
                // Failures are only logged to Crashlytics before being passed on.
                FirebaseCrashlytics.getInstance().log(t.getMessage());
                if (callback != null) {
                    callback.onFailure(call, t);
                }
            }
        });
    }

	// --------------------------------------------------------------
	// FACEBOOK LOGIN
	// --------------------------------------------------------------

	public void facebookLogin(
			final AppCompatActivity activity,
			final String firstName,
			final String lastName,
			final String id,
			final String accessToken,
			int requestCode
	) {
		// The loader shown here is hidden in both callbacks below, before any result handling.
		LoaderService.getInstance().show(activity);
		// Perform login
		LoginRequest request = new LoginRequest(LoginRequest.Type.facebook, firstName, lastName, false);
		request.setSocialLoginData(id, accessToken);
		// Unlike activateAccount, no server key handshake runs before this header is built.
		SecurityRequestHeader header = new SecurityRequestHeader();
		RestService.getSDEndPoint().login(request, header).enqueue(new Callback<Token>() {
			@Override
			public void onResponse(Call<Token> call, Response<Token> response) {
				LoaderService.getInstance().hide(activity);
				// Success needs both a body and a token; anything else shows the raw response text
				// in an error dialog.
				if (response.body() != null && response.body().getToken() != null) {
					// The two-argument overload stores Mode.SD as the login mode.
					LoginManager.getInstance().setMemberLoggedIn(response.body().getMember(), response.body().getToken());
					// Only LoginActivity gets RESULT_OK; any other caller is just finished.
					if (activity instanceof LoginActivity) {
						Intent intent = new Intent();
						activity.setResult(Activity.RESULT_OK, intent);
					}
					activity.finish();
				} else {
					Utils.showErrorDialog(activity, response.toString());
				}
			}

			@Override
			public void onFailure(Call<Token> call, Throwable t) {
				LoaderService.getInstance().hide(activity);
				Utils.showErrorDialog(activity, t);
			}
		});

	}

	// --------------------------------------------------------------
	// ACCOUNT ACTIVATION
	// --------------------------------------------------------------

	/**
	 * Activates an account
	 *
	 * @param activity
	 * @param code
	 * @param unique
	 */
	public static void activateAccount(final Activity activity, final String code, final String unique) {
		// Static, so it reaches stored state through the singleton; the loader is hidden on every
		// path that ends the flow.
		LoaderService.getInstance().show(activity);

		SDSecurityHandshakeService.INSTANCE.retrieveServerKey(new SecurityRequestCallback() {
			@Override
			public void onSucceed() {
				SecurityRequestHeader header = new SecurityRequestHeader();
				MemberActivateRequest memberActivateRequest = new MemberActivateRequest(code, unique);

				RestService.getSDEndPoint().activateMember(memberActivateRequest, header).enqueue(new Callback<MemberResource>() {
					@Override
					public void onResponse(Call<MemberResource> call, Response<MemberResource> response) {
						LoaderService.getInstance().hide(activity);
						// Success is judged only by the absence of an error body.
						if (response.errorBody() == null) {
							// When nobody is logged in, a successful reply triggers no alert,
							// navigation or source cleanup.
							if (LoginManager.getInstance().isLoggedIn()) {
								// Update our own member
								MemberResource member = LoginManager.getInstance().getMember();
								// Non-null here because isLoggedIn has just checked the stored
								// member.
								member.userActivated();
								LoginManager.getInstance().updateLoggedInMember(member);
								LoginManager.getInstance().showAccountActivatedAlert(activity);

								// A missing source defaults to UNKNOWN; a stored name that is not
								// a constant makes valueOf throw IllegalArgumentException here.
								InactiveAccountActivity.InactiveAccountSource source = InactiveAccountActivity.InactiveAccountSource
										.valueOf(Application.getString("inactive_account_source", InactiveAccountActivity.InactiveAccountSource.UNKNOWN.toString()));
								// No default branch: UNKNOWN or any unlisted source only shows the
								// alert.
								switch (source) {
									case MY_VOUCHERS:
										Navigate.goToVouchers(activity, true, false, true);
										break;
									case MY_RESERVATIONS:
										Navigate.goToReservations(activity, null, true, true);
										break;
									case GIFTCARD:
										Navigate.goToGiftcard(activity, true);
										break;
									case SHARING_IS_CARING:
										Navigate.goToSharingIsCaring(activity, true, false);
										break;
									case RECRUITMENT:
										Navigate.goToRecruitment(activity, true);
										break;
								}

								// Cleared so a later activation does not navigate to a stale
								// source.
								Application.clear("inactive_account_source");
							}

						} else {
							APIError error = RestService.convertAPIError(response.errorBody());
							// Stays 0 when the error body cannot be converted or carries no type;
							// only INVALID_EMAIL gets a dialog, other errors just end with the
							// loader hidden.
							int errorType = 0;

							if (error != null && error.getType() != null) {
								errorType = error.getType();
							}

							if (errorType == ErrorType.INVALID_EMAIL) {
								Utils.showErrorDialog(activity, error.getMessage(), error.getDetail(), new DialogOnClickListener() {
									@Override
									public void onButtonClick() {
										// The error dialog's button opens the change-email dialog
										// to request a new activation mail.
										LoginManager.getInstance().showChangeActivationEmailAlert(activity);
									}
								});
							}

						}
					}

					@Override
					public void onFailure(Call<MemberResource> call, Throwable t) {
						LoaderService.getInstance().hide(activity);
					}
				});

			}

			@Override
			public void onFailure(String message) {
				LoaderService.getInstance().hide(activity);
			}
		}, true);
	}

	/**
	 * Decides on the body first: any body counts as sent; otherwise the error type picks the
	 * reaction, e.g. no body and no error body gives type 0 and the generic server error on the
	 * field.
	 */
	private void handleSendActivationLinkResponse(
			Activity activity,
			AlertDialog dialog,
			TextInputLayout emailWrapper,
			String mail,
			Call<ResponseBody> call,
			Response<ResponseBody> response
	) {
		String result = null;
		int errorType = 0;

		if (response.body() != null) {
			dialog.dismiss();
			showActivationMailSendSuccessfully(activity, mail);
			return;
		}

		if (response.errorBody() != null) {
			APIError error = RestService.convertAPIError(response.errorBody());
			if (error != null && error.getType() != null) {
				errorType = error.getType();
			}
		}

		// Closes the input dialog and shows an alert whose retry button opens a fresh one.
		if (errorType == ErrorType.BLACKLISTED_EMAIL) {
			dialog.dismiss();
			showBlacklistedEmailAlert(activity);
		} else if (errorType == ErrorType.EMAIL_ALREADY_EXISTS) {
			// The input dialog stays open with the message shown under the email field.
			result = Utils.getTranslation("5788.App_accountAlreadyExists");
			emailWrapper.setError(result);
		} else {
			result = Utils.getTranslation("4022.App_genericServerError");
			emailWrapper.setError(result);
		}
	}

	private void showAccountActivatedAlert(Activity activity) {
		// Nothing is shown when the activity is finishing.
		if (!activity.isFinishing()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppTheme_Dialog);
			builder.setTitle(Utils.getTranslation("3937.App_accountActivatedDialogTitle"))
					.setMessage(Utils.getTranslation("3938.App_accountActivatedDialogMessage"))
					.setPositiveButton(Utils.getTranslation("3921.App_dialogButtonOK"), null)
					.setCancelable(false)
					.show();
		}
	}

	private void showChangeActivationEmailAlert(final Activity activity) {
		// Read once when the dialog is built; without a member the field starts empty and sending
		// only shows the generic error.
		MemberResource memberResource = LoginManager.getInstance().getMember();

		View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_member_email, null);
		TextInputLayout emailWrapper = layout.findViewById(R.id.til_email);
		TextInput input_email = layout.findViewById(R.id.input_email);

		if (memberResource != null) {
			input_email.setText(memberResource.getEmail());
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppTheme_Dialog);
		AlertDialog mDialog = builder.setTitle(Utils.getTranslation("3927.App_requestActivationMailDialogTitle"))
				.setView(layout)
				.setMessage(Utils.getTranslation("3930.App_addEmailForActivationDialogMessage"))
				.setPositiveButton(Utils.getTranslation("3928.App_sendActivationEmailButton"), null)
				.setNegativeButton(Utils.getTranslation("3929.App_backActivationEmailButton"), null)
				.create();


		/*
		 * We expect the user to see the validation of the email, so we return
		 * in this dialog listener. However we must add a listener at the BUTTON_POSITIVE
		 * instead of setting it to setPositiveButton
		 */
		mDialog.setOnShowListener(dialogInterface -> {

			// Buttons are fetched in the show listener because AlertDialog creates them only when
			// shown; replacing the click listener keeps the dialog open after a click.
			Button b = mDialog.getButton(AlertDialog.BUTTON_POSITIVE);
			b.setOnClickListener(view -> {
				String result;

				if (emailWrapper != null && input_email != null) {

					final String mail = input_email.getText();
					final Pattern emailPattern = Patterns.EMAIL_ADDRESS;
					// Needs a full match of Patterns.EMAIL_ADDRESS; e.g. "name@" fails and shows
					// the wrong-email message.
					if (!emailPattern.matcher(mail).matches()) {
						emailWrapper.setErrorEnabled(true);
						result = Utils.getTranslation("3931.App_errorWrongEmail");
						emailWrapper.setError(result);
					} else {
						// Clears any earlier error before a request starts.
						emailWrapper.setError(result = null);
						if (memberResource == null) {
							emailWrapper.setError(Utils.getTranslation("4022.App_genericServerError"));
							return;
						}

						// The handshake runs on every valid click, and the resend call starts only
						// once it succeeds.
						SDSecurityHandshakeService.INSTANCE.retrieveServerKey(new SecurityRequestCallback() {
							@Override
							public void onSucceed() {
								SecurityRequestHeader header = new SecurityRequestHeader();

								RestService.getSDEndPoint().resendActivation(memberResource.getUnique(), new ResendEmailRequest(mail), header).enqueue(new Callback<ResponseBody>() {
									@Override
									public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
										// Passes the dialog along so a success or blacklisted
										// reply can dismiss it.
										LoginManager.this.handleSendActivationLinkResponse(activity, mDialog, emailWrapper, mail, call, response);
									}

									@Override
									public void onFailure(Call<ResponseBody> call, Throwable t) {
										// A network failure leaves the dialog open with the
										// generic error on the field.
										emailWrapper.setError(Utils.getTranslation("4022.App_genericServerError"));
									}
								});
							}

							@Override
							public void onFailure(String message) {
								emailWrapper.setError(Utils.getTranslation("4022.App_genericServerError"));
							}
						}, true);

					}
				}
			});

			Button bNeg = mDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
			// Dismisses directly, since the button's own click handling was replaced by this
			// listener.
			bNeg.setOnClickListener(view -> mDialog.dismiss());
		});

		// The listener runs on show, so none of the wiring above happens when the activity is
		// finishing.
		if (!activity.isFinishing()) {
			mDialog.show();
		}

	}

	private void showActivationMailSendSuccessfully(Activity activity, String mail) {
		// A null address means no dialog at all.
		if (!activity.isFinishing() && mail != null) {
			String message = Utils.getTranslation("3934.App_activationMailSendDialogMessage");
			String emailMessage = message.replace(":email", mail);
			AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppTheme_Dialog);
			builder.setTitle(Utils.getTranslation("3933.App_activationMailSendDialogTitle"))
					.setMessage(emailMessage)
					.setPositiveButton(Utils.getTranslation("3921.App_dialogButtonOK"), null)
					.setCancelable(false)
					.show();
		}

	}

	private void showBlacklistedEmailAlert(Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppTheme_Dialog);
		builder.setTitle(Utils.getTranslation("5650.App_invalidEmailAlertTitle"))
				.setMessage(Utils.getTranslation("5651.App_invalidEmailAlertMessage"))
				.setPositiveButton(Utils.getTranslation("3848.App_buttonTryAgain"), (dialogInterface, i) -> {
					// Retrying reopens the input dialog prefilled with the stored member's email,
					// not the rejected address.
					LoginManager.this.showChangeActivationEmailAlert(activity);
				}).setCancelable(false);

		if (!activity.isFinishing()) {
			builder.show();
		}
	}

	/**
	 * Sets the Crashlytics user id only for a logged-in member with a non-null id; otherwise the
	 * previous id is left as is.
	 */
	public void updateTrackingUser() {
		if (isLoggedIn()) {
			MemberResource currentMember = this.getMember();
			if (currentMember == null) {
				return;
			}
			String currentMemberId = currentMember.getId();
			if (currentMemberId != null) {
				FirebaseCrashlytics.getInstance().setUserId(currentMember.getId());
			}
		}
	}

	private void init() {}
}
