/*
 * Collects a card number, expiry month and year and, for the creditcard and cartebancaire types, a
 * security code. It formats the input as it is typed, validates it on submit, encrypts it with the
 * Adyen client-side encryption library and posts it to the REST endpoint for the cart. The cart
 * key and payment type come from newInstance arguments or saved state; they are read in onCreate
 * and decide the labels, the visible fields and the alert texts. The host activity calls
 * payWithCreditCard. The server status then either completes the payment, opens a returned link in
 * a browser, or releases the cart and navigates back.
 */
package app.nl.galralix.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.nl.galralix.R;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.events.BottomSheetEvent;
import app.nl.galralix.data.events.ReleaseCartEvent;
import app.nl.galralix.databinding.FragmentPaymentCreditCardFormBinding;
import app.nl.galralix.features.payment.PaymentActivity;
import app.nl.galralix.models.requests.PaymentCreditCardRequest;
import app.nl.galralix.models.resources.APIError;
import app.nl.galralix.models.resources.Alert;
import app.nl.galralix.models.resources.CartPaymentMethodType;
import app.nl.galralix.models.resources.ErrorType;
import app.nl.galralix.models.resources.PaymentStatusResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.KeyboardUtil;
import app.nl.galralix.utils.SDCardNumbervalidator;
import app.nl.galralix.utils.SDExpiryDateValidator;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.constant.Alignment;
import app.nl.galralix.utils.constant.Constants;

import com.adyen.checkout.base.component.validator.Validity;
import com.adyen.checkout.card.data.validator.CardValidator;
import com.adyen.checkout.card.data.validator.ExpiryDateValidator;
import com.adyen.checkout.card.data.validator.NumberValidator;
import com.adyen.checkout.card.data.validator.SecurityCodeValidator;
import com.adyen.checkout.cse.Card;
import com.adyen.checkout.cse.EncryptedCard;
import com.adyen.checkout.cse.Encryptor;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import nl.galralix.inputs.TextInput;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentCreditCardFormFragment extends SDBaseFragment {

    /**
     * Bundle keys shared by newInstance, onCreate and onSaveInstanceState, so values written under
     * them are read back under the same names.
     */
    public static String CART_UNIQUE_KEY = "cart_unique";
    public static String TYPE_KEY = "type";

    TextView cvcDialog;
    TextInput cardNumberInput;
    TextInput cardMonthInput;
    TextInput cardYearInput;
    TextInput cardCVCInput;
    LinearLayout creditcardSection;

    public TextWatcher mCardTextWatcher;
    public TextWatcher mMonthTextWatcher;
    public TextWatcher mYearTextWatcher;

    private String mCartUnique = "";
    /**
     * Maps InputField names to their inputs in insertion order: cardnumber, month, year, and
     * cvccode only for card payments. validate walks it to clear error states and to pick the
     * field to focus.
     */
    private LinkedHashMap<String, View> mViewsHash = new LinkedHashMap<>();
    public CardValidator mCardValidator = new CardValidator.Builder().build();
    public SDCardNumbervalidator mSDCardNumbervalidator = new SDCardNumbervalidator();
    /**
     * Receives the expiry as one "MM/YY" style string that validate builds from the month and year
     * inputs.
     */
    public SDExpiryDateValidator mExpiryDateValidator = new SDExpiryDateValidator();
    private String mType;
    private boolean isCreditCardPayment;
    private FragmentPaymentCreditCardFormBinding binding;

    private static final char DIGIT_SEPARATOR = ' ';
    /**
     * The cap counts the spaces the card watcher inserts as well as digits; for example, 16 digits
     * formatted as "1234 5678 9012 3456" take 19 of the 25 characters.
     */
    private static final int MAX_DIGIT_LENGTH = 25;
    /**
     * Shared by the month and year inputs. Reaching this length in either field moves focus to the
     * next field.
     */
    private static final int MAX_MONTH_DIGIT_LENGTH = 2;
    private static final int MAX_CVC_DIGIT_LENGTH = 4;

    /**
     * Stores both values as arguments, so they survive fragment recreation by the framework.
     * Bundle.getString with a default returns that default when a key is missing or holds null.
     */
    public static PaymentCreditCardFormFragment newInstance(String cartUnique, String type) {
        PaymentCreditCardFormFragment paymentCreditCardFormFragment = new PaymentCreditCardFormFragment();
        Bundle args = new Bundle();
        args.putString(CART_UNIQUE_KEY, cartUnique);
        args.putString(TYPE_KEY, type);
        paymentCreditCardFormFragment.setArguments(args);
        return paymentCreditCardFormFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On first creation the values come from the arguments. After recreation they come from
        // the state saved in onSaveInstanceState.
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                mCartUnique = getArguments().getString(CART_UNIQUE_KEY, "");
                mType = getArguments().getString(TYPE_KEY, "");
            }
        } else {
            mCartUnique = savedInstanceState.getString(CART_UNIQUE_KEY, "");
            mType = savedInstanceState.getString(TYPE_KEY, "");
        }

        // Only the creditcard and cartebancaire actions count as card payments. Every other type
        // gets the labels and alerts with Bancontact keys and has no security code field.
        isCreditCardPayment = mType.equals(CartPaymentMethodType.Action.creditcard.name()) || mType.equals(CartPaymentMethodType.Action.cartebancaire.name());
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(CART_UNIQUE_KEY, mCartUnique);
        outState.putString(TYPE_KEY, mType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initializeCustomTextWatcher must run before loadCreditCardData, because the latter
        // attaches the watcher fields; reversing the order would attach null listeners.
        binding = FragmentPaymentCreditCardFormBinding.inflate(inflater, container, false);
        creditcardSection = binding.sectionCredicard;
        cardNumberInput = binding.inputCardnumber;
        cardMonthInput = binding.inputMonth;
        cardYearInput = binding.inputYear;
        cardCVCInput = binding.inputCvccode;
        cvcDialog = binding.dialogCvcButton;

        cvcDialog.setOnClickListener(view -> showCvcDialog());
        initializeCustomTextWatcher();
        loadCreditCardData();

        //Translations
        cvcDialog.setText(getTranslation("7491.App_buttonCreditCardSecurityCode"));
        // Keeps the card number on one line even though the formatter inserts spaces.
        cardNumberInput.getEditView().setTransformationMethod(SingleLineTransformationMethod.getInstance());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast assumes the host is PaymentActivity; any other host would throw
        // ClassCastException here and in the other handlers that cast.
        PaymentActivity activity = (PaymentActivity) getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.setTitle(getTranslation("7424.App_completePaymentNavBarTitle"));
        }
        setWhatsAppButtonAlignment(Alignment.BOTTOM);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the fragment leaves the foreground.
        KeyboardUtil.hideKeyboard(getActivity());
    }


    private void hideButtonSheet(){
        PaymentActivity activity = (PaymentActivity) getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.hideButtonSheet();
        }
    }

    /**
     * Sets titles and placeholders by payment kind, registers inputs in mViewsHash, caps their
     * lengths and attaches the watchers.
     */
    private void loadCreditCardData() {
        //Hide CVC if no CC payment
        cardNumberInput.setTitle(getTranslation(isCreditCardPayment ? "7484.Forms_labelCreditCardNumber" : "7590.Forms_labelBancontactNumber"));
        cardMonthInput.setTitle(getTranslation( isCreditCardPayment ? "7485.Forms_labelCreditCardExpireMonth" : "7591.Forms_labelBancontactExpireMonth"));
        cardYearInput.setTitle(getTranslation( isCreditCardPayment ? "7486.Forms_labelCreditCardExpireYear" : "7592.Forms_labelBancontactExpireYear"));

        cardMonthInput.setPlaceholder(getTranslation( isCreditCardPayment ? "7489.Forms_placeholderCreditCardExpireMonth" : "7582.Forms_placeholderBancontactExpireMonth"));
        cardYearInput.setPlaceholder(getTranslation( isCreditCardPayment ? "7490.Forms_placeholderCreditCardExpireYear" : "7583.Forms_placeholderBancontactExpireYear"));

        mViewsHash.put(InputField.cardnumber.toString(), cardNumberInput);
        mViewsHash.put(InputField.month.toString(), cardMonthInput);
        mViewsHash.put(InputField.year.toString(), cardYearInput);

        cardNumberInput.setMaxLength(MAX_DIGIT_LENGTH);
        cardMonthInput.setMaxLength(MAX_MONTH_DIGIT_LENGTH);
        cardYearInput.setMaxLength(MAX_MONTH_DIGIT_LENGTH);

        cardNumberInput.addTextChangedListener(mCardTextWatcher);
        cardMonthInput.addTextChangedListener(mMonthTextWatcher);
        cardYearInput.addTextChangedListener(mYearTextWatcher);
        // The security code is registered in mViewsHash only here, so for other types validate
        // neither resets nor focuses it, and the input and its help button are removed from
        // layout.
        if (isCreditCardPayment) {
            cardCVCInput.setTitle(getTranslation("7487.Forms_labelCreditCardSecurityCode"));
            mViewsHash.put(InputField.cvccode.toString(), cardCVCInput);
            cardCVCInput.setMaxLength(MAX_CVC_DIGIT_LENGTH);
        } else {
            cardCVCInput.setVisibility(View.GONE);
            cvcDialog.setVisibility(View.GONE);
        }
    }

    private void initializeCustomTextWatcher() {
        mCardTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Builds the display text from the current content.
                String source = charSequence.toString();
                // Strips every non-digit, then puts a space after each complete group of four
                // digits that is followed by another digit. For example, "12345" becomes "1234 5"
                // and "1234" stays "1234".
                String formatSource = source.replaceAll("\\D", "").replaceAll("(\\d{4})(?=\\d)(?=\\d)(?=\\d)", "$1" + " ");

                // Detaching itself before setText stops this watcher from firing again on its own
                // change.
                cardNumberInput.removeTextChangedListener(this);
                // Read before setText, because replacing the text resets the selection.
                int cursorPosition = cardNumberInput.getEditView().getSelectionEnd();

                // Positions 5, 10 and 15 sit just past a group boundary. Typing the fifth digit
                // gives raw "12345" with the cursor at 5; count 1 > before 0 moves it to 6, after
                // the "5" in "1234 5". On deletion the cursor steps back instead.
                if (cursorPosition == 5 || cursorPosition == 10 || cursorPosition == 15) {
                    if(count > before){
                        cursorPosition++;
                    }else {
                        cursorPosition--;
                    }
                }
                cardNumberInput.setText(formatSource);
                try {
                    // If the adjusted cursor lies beyond the new text, setSelection throws, and
                    // the fallback uses the old text length minus one.
                    cardNumberInput.getEditView().setSelection(cursorPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                    cardNumberInput.getEditView().setSelection(charSequence.length() - 1);
                }

                // Reattached so later edits are formatted again.
                cardNumberInput.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        mMonthTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Acts only while the text has at most two characters.
                String source = s.toString();
                if (source.length() <= 2) {
                    // With at most two characters the slash rule finds no third digit to match, so
                    // in practice this only removes non-digits.
                    String formatSource = source.replaceAll("\\D", "").replaceAll("(\\d{2})(?=\\d)", "$1" + "/");
                    // A single digit from 2 to 9 cannot start a valid month, so it is padded: "5"
                    // becomes "05". The digits "0" and "1" wait for a second digit. parseInt
                    // cannot fail here, because formatSource is one digit.
                    if (formatSource.length() == 1) {

                        if (Integer.parseInt(formatSource) > 1) {
                            formatSource = "0" + formatSource;
                        }
                    }
                    // Replacing only on a change ends the recursion. s.replace fires
                    // afterTextChanged again, and that nested call sees an unchanged string.
                    if (!source.equals(formatSource)) {
                        s.replace(0, source.length(), formatSource);
                    }
                    // Uses the pre-replacement length. Typing "5" has length 1, so this call does
                    // not move focus. The nested call triggered by the replacement sees "05" and
                    // moves focus to the year.
                    if (source.length() == MAX_MONTH_DIGIT_LENGTH) {
                        cardYearInput.requestFocus();
                    }
                }
            }
        };

        mYearTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String source = s.toString();
                if (source.length() <= 2) {
                    // Same digit filter as the month watcher, without padding, since any two-digit
                    // year is accepted here.
                    String formatSource = source.replaceAll("\\D", "").replaceAll("(\\d{2})(?=\\d)", "$1" + "/");
                    if (!source.equals(formatSource)) {
                        s.replace(0, source.length(), formatSource);
                    }
                    // Two year characters move focus to the security code input.
                    if (source.length() == MAX_MONTH_DIGIT_LENGTH) {
                        cardCVCInput.requestFocus();
                    }
                }
            }
        };
    }

    /**
     * Fills the two lists and returns true only when every checked field passes. Checks run in the
     * order security code, month, year, card number, so field ends as the last failing one.
     * Example: a bad month and a bad card number leave field as cardnumber, so the alert and focus
     * concern the card number.
     */
    private boolean validate(ArrayList<String> invalidArray, ArrayList<String> validArray) {
        InputField field = InputField.none;
        boolean isValid = true;


        if (isCreditCardPayment) {
            // An empty code fails before the validator is consulted. The call passes true and no
            // card type.
            if (cardCVCInput.getText().isEmpty() || !getSecurityCodeValidationResult(cardCVCInput.getText()).getValidity().equals(Validity.VALID)) {
                invalidArray.add("cvccode");
                field = InputField.cvccode;
                isValid = false;
            } else {
                validArray.add("cvccode");
            }
        }

        // Joins month and year with a slash, e.g. "07" and "27" give "07/27". A part is treated as
        // invalid when the result carries no value for it.
        ExpiryDateValidator.ExpiryDateValidationResult expiryDateValueValidationResult = getExpiryDateValidationResult(cardMonthInput.getText() + "/" + cardYearInput.getText());
        if (expiryDateValueValidationResult.getExpiryMonth() == null) {
            invalidArray.add("month");
            field = InputField.month;
            isValid = false;
        } else {
            validArray.add("month");
        }
        if (expiryDateValueValidationResult.getExpiryYear() == null) {
            invalidArray.add("year");
            field = InputField.year;
            isValid = false;
        } else {
            validArray.add("year");
        }

        if (cardNumberInput.getText().isEmpty() || !getCardNumberValidationResult(cardNumberInput.getText()).getValidity().equals(Validity.VALID)) {
            invalidArray.add("cardnumber");
            field = InputField.cardnumber;
            isValid = false;
        } else {
            validArray.add("cardnumber");
        }

        // Shows one dialog per attempt, chosen by payment kind and by the last failing field. The
        // Bancontact branch has no security code case because that field is never checked there.
        if (!isValid) {
            Alert alert;
            if (isCreditCardPayment) {
                switch (field) {
                    case cardnumber:
                        alert = new Alert(getTranslation("7509.App_alertCreditCardNumberInvalidTitle"),
                                getTranslation("7510.App_alertCreditCardNumberInvalidMessage"));
                        break;
                    case month:
                        alert = new Alert(getTranslation("7511.App_alertCreditCardMonthInvalidTitle"),
                                getTranslation("7512.App_alertCreditCardMonthInvalidMessage"));
                        break;
                    case year:
                        alert = new Alert(getTranslation("7513.App_alertCreditCardYearInvalidTitle"),
                                getTranslation("7514.App_alertCreditCardYearInvalidMessage"));
                        break;
                    case cvccode:
                        alert = new Alert(getTranslation("7515.App_alertCreditCardInvalidCvcTitle"),
                                getTranslation("7516.App_alertCreditCardInvalidCvcMessage"));
                        break;
                    default:
                        alert = new Alert(getTranslation("7518.App_alertInvalidCreditCardTitle"),
                                getTranslation("7519.API_apiAlertInvalidCreditcardMessage"));
                        break;
                }
            } else {
                switch (field) {
                    case cardnumber:
                        alert = new Alert(getTranslation("7584.App_alertBancontactNumberInvalidTitle"),
                                getTranslation("7585.App_alertBancontactNumberInvalidMessage"));
                        break;
                    case month:
                        alert = new Alert(getTranslation("7586.App_alertBancontactMonthInvalidTitle"),
                                getTranslation("7587.App_alertBancontactMonthInvalidMessage"));
                        break;
                    case year:
                        alert = new Alert(getTranslation("7588.App_alertBancontactYearInvalidTitle"),
                                getTranslation("7589.App_alertBancontactYearInvalidMessage"));
                        break;
                    default:
                        alert = new Alert(getTranslation("7578.API_alertInvalidBancontactTitle"),
                                getTranslation("7579.API_alertInvalidBancontactMessage"),
                                getTranslation("7580.API_alertInvalidBancontactButton"));
                        break;
                }
            }
            Utils.showErrorDialog(getActivity(), alert, getResources().getString(R.string.credit_card), () -> {
            });
        }

        //Set all error to false ( we manual select the errors )
        for (Map.Entry<String, View> viewEntry : mViewsHash.entrySet()) {
            // Clears every registered input first, so errors from an earlier attempt do not
            // persist.
            View view = viewEntry.getValue();
            if (view instanceof TextInput) {
                TextInput strInput = (TextInput) view;
                strInput.setErrorEnabled(false);
            }
        }

        // Sets the error state on each failing input, including inputs outside mViewsHash.
        for (String invalidField : invalidArray) {
            switch (invalidField) {
                case "cvccode":
                    cardCVCInput.setErrorEnabled(true);
                    break;
                case "month":
                    cardMonthInput.setErrorEnabled(true);
                    break;
                case "year":
                    cardYearInput.setErrorEnabled(true);
                    break;
                case "cardnumber":
                    cardNumberInput.setErrorEnabled(true);
                    break;
            }
        }

        for (String validField : validArray) {
            switch (validField) {
                case "cvccode":
                    cardCVCInput.setErrorEnabled(false);
                    break;
                case "month":
                    cardMonthInput.setErrorEnabled(false);
                    break;
                case "year":
                    cardYearInput.setErrorEnabled(false);
                    break;
                case "cardnumber":
                    cardNumberInput.setErrorEnabled(false);
                    break;
            }
        }

        //Request focus on the last invalid field
        for (Map.Entry<String, View> entry : mViewsHash.entrySet()) {
            // Focuses the input whose key equals the last failing field. When all fields pass,
            // field stays none, which no key matches, so focus is left alone.
            String key = entry.getKey();
            View view = entry.getValue();
            if (view instanceof TextInput) {
                TextInput strInput = (TextInput) view;
                if (key.equals(field.toString()))
                    strInput.requestFocus();
            }
        }
        return isValid;
    }

    private NumberValidator.NumberValidationResult getCardNumberValidationResult(String cardNumber) {
        // Card numbers go through the app's own validator rather than the Adyen card validator.
        return mSDCardNumbervalidator.validateNumber(cardNumber);
    }

    private SecurityCodeValidator.SecurityCodeValidationResult getSecurityCodeValidationResult(String cvCCode) {
        // Passes true and no card type; the result must be VALID for validate to accept the code.
        return mCardValidator.validateSecurityCode(cvCCode, true, null);
    }

    private ExpiryDateValidator.ExpiryDateValidationResult getExpiryDateValidationResult(String expiryDate) {
        return mExpiryDateValidator.validateExpiryDate(expiryDate);
    }

    /**
     * Uses the cse (Client Side Encryption) library by Adyen to encrypt the credit card.
     * Data validations happen on screen.
     */
    public void payWithCreditCard() {

        // Closing the keyboard and clearing focus before validating lets validate move focus to
        // the failing field. getActivity() must be non-null at this point.
        KeyboardUtil.hideKeyboard(getActivity());
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            view.clearFocus();
        }

        // Fresh lists per attempt, so results from earlier submissions never mix in.
        ArrayList<String> invalidFields = new ArrayList<>();
        ArrayList<String> validFields = new ArrayList<>();

        boolean formEntriesValid = validate(invalidFields, validFields);
        if (formEntriesValid) {
            EncryptedCard encryptedCard = encryptCreditCard();
            // A null result means encryption threw. Nothing is posted and no message is shown.
            if (encryptedCard != null) {
                postEncryptedCreditCard(encryptedCard);
            }
        } else {
            // On invalid input a BottomSheetEvent carrying true goes out on the shared bus.
            BusProvider.getInstance().post(new BottomSheetEvent(true));
        }
    }

    private EncryptedCard encryptCreditCard() {
        EncryptedCard encryptedCard = null;
        try {
            String cardNumber = cardNumberInput.getText().toString().trim();
            String expiryMonth = cardMonthInput.getText().toString();
            // The two-digit year is prefixed with "20", so "27" becomes 2027.
            String expiryYear = "20" + cardYearInput.getText().toString();

            Card.Builder cardBuilder = new Card.Builder();
            // parseInt turns "07" into 7. Non-numeric or empty month or year text throws
            // NumberFormatException, which the catch below turns into a null result.
            cardBuilder.setExpiryDate(Integer.parseInt(expiryMonth), Integer.parseInt(expiryYear));
            cardBuilder.setNumber(cardNumber);

            if (isCreditCardPayment) {
                // The security code is added only for card payments.
                cardBuilder.setSecurityCode(cardCVCInput.getText().toString().trim());
            }

            Card card = cardBuilder.build();

            // Encrypts the built card with the key string passed as the second argument. Failures
            // end in the catch and a null return.
            encryptedCard = Encryptor.INSTANCE.encryptFields(
                    card,
                    "ADYEN_CSE_PUBLIC_KEY_PLACEHOLDER");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedCard;
    }

    private void postEncryptedCreditCard(EncryptedCard encryptedCard) {
        //show loader
        LoaderService.getInstance().show(getActivity());
        // The request carries the encrypted fields and the card-payment flag.
        PaymentCreditCardRequest paymentCreditCardRequest = new PaymentCreditCardRequest(encryptedCard, isCreditCardPayment);

        // Retrofit runs the call in the background and on Android delivers the callbacks on the
        // main thread, so the UI calls inside them need no extra switching.
        RestService.getSDEndPoint().startCreditCardPayment(mCartUnique, paymentCreditCardRequest).enqueue(new Callback<PaymentStatusResource>() {
            @Override
            public void onResponse(Call<PaymentStatusResource> call, Response<PaymentStatusResource> response) {
                if (response != null && response.body() != null) {
                    PaymentStatusResource statusResource = response.body();
                    // complete finishes through the activity. init opens the returned link in a
                    // browser. Any other status takes the failure path, which releases the cart.
                    switch (statusResource.getStatus()) {
                        case complete:
                            handlePaymentCompleted(statusResource);
                            break;
                        case init:
                            openExternalBrowser(statusResource.getAdyenLink());
                            break;
                        default:
                            handlePaymentFailed();
                            break;
                    }
                } else {
                    // With no body, the error body is converted to an APIError. Only
                    // PAYMENT_REQUIREMENT_NOT_MET gets a dialog, whose dismissal releases the
                    // cart. It returns before hiding the loader; every other error just hides the
                    // loader silently.
                    if (response.errorBody() != null) {
                        APIError apiError = RestService.convertAPIError(response.errorBody());
                        if (apiError.getStatus() == ErrorType.PAYMENT_REQUIREMENT_NOT_MET) {
                            Utils.showErrorDialog(getActivity(), apiError.getAlert(), apiError.getDetail(), () -> BusProvider.getInstance().post(new ReleaseCartEvent(null)));
                            return;
                        }
                    }
                    LoaderService.getInstance().hide(getActivity());
                }
            }

            @Override
            public void onFailure(Call<PaymentStatusResource> call, Throwable t) {
                // Network or conversion failures hide the loader and, if the activity is still
                // alive, show a retry message.
                LoaderService.getInstance().hide(getActivity());
                if (getActivity() != null && !getActivity().isFinishing()) {
                    Alert alert = new Alert(getResources().getString(R.string.credit_card), getTranslation("4247.App_errorPaymentTryAgain"));
                    Utils.showErrorDialog(getActivity(), alert, getResources().getString(R.string.credit_card), () -> {
                    });
                }
            }

            private void openExternalBrowser(String paymentUrl) {
                // Null URLs and URLs equal to the blank constant are ignored.
                if (paymentUrl != null && !paymentUrl.equals(Constants.STRINGS_BLANK)) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(paymentUrl));
                    try {
                        // Launching can fail, for example when no activity handles the intent. The
                        // exception is recorded to Crashlytics instead of crashing.
                        startActivity(browserIntent);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Hides the loader, then, only while the activity is alive, posts a ReleaseCartEvent and
     * navigates back through the activity.
     */
    private void handlePaymentFailed() {
        LoaderService.getInstance().hide(getActivity());
        PaymentActivity activity = (PaymentActivity) getActivity();
        if (activity != null && !activity.isFinishing()) {
            BusProvider.getInstance().post(new ReleaseCartEvent(null));

            activity.onBackPressed();
        }
    }

    /**
     * Hands the server status to the activity with the PAYED status.
     */
    private void handlePaymentCompleted(PaymentStatusResource statusResource) {
        PaymentActivity activity = (PaymentActivity) getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.getActiveCart(PaymentStatusFragment.Status.PAYED, statusResource);
        }
    }

    @SuppressWarnings("unused")
    private void handleProcessingPayment(PaymentStatusResource statusResource) {
        PaymentActivity activity = (PaymentActivity) getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.getActiveCart(PaymentStatusFragment.Status.PROCESSING, statusResource);
        }
    }

    /**
     * Not cancelable, so only the OK button closes it. Its null listener just dismisses the
     * dialog.
     */
    public void showCvcDialog() {
        new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                .setPositiveButton(getTranslation("3921.App_dialogButtonOK"), null)
                .setTitle(getTranslation("7492.App_securityCodeInfoAlertTitle"))
                .setMessage(getTranslation("7493.App_securityCodeInfoAlertMessage"))
                .setCancelable(false)
                .create().show();
    }

    /**
     * Constant names double as the mViewsHash keys and the strings stored in the valid and invalid
     * lists. none means no failing field has been recorded.
     */
    public enum InputField {
        none,
        cardnumber,
        month,
        year,
        cvccode
    }
}
