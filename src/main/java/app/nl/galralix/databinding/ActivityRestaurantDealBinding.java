/*
 * Gives typed access to the views of the activity_restaurant_deal layout. inflate builds the tree
 * from that layout and passes its root to bind; bind resolves twenty-one descendants by id,
 * checking them in the same order as the constructor parameters, and throws a NullPointerException
 * naming the first one it cannot find. Only after all lookups succeed does the private constructor
 * run, so a returned binding has every field set. The root must be a ConstraintLayout and is
 * reachable both through getRoot and through rootLayout, which hold the same object.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.features.personalization.activity.PersonalizationContainer;
import app.nl.galralix.view.ArrangementAvailabilityView;
import app.nl.galralix.view.BulletListComponentView;
import app.nl.galralix.view.DealArrangementsView;
import app.nl.galralix.view.DealBuyButtonView;
import app.nl.galralix.view.DealDescriptionView;
import app.nl.galralix.view.DealImageViewPager;
import app.nl.galralix.view.DealLinksView;
import app.nl.galralix.view.DealLocationView;
import app.nl.galralix.view.DealMenuView;
import app.nl.galralix.view.DealReviewsView;
import app.nl.galralix.view.DealVideoView;
import app.nl.galralix.view.WebviewComponentView;

import com.google.android.material.appbar.AppBarLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class ActivityRestaurantDealBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it and rootLayout refers to the same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ArrangementAvailabilityView arrangementAvailabilityView;

  @NonNull
  public final DealBuyButtonView buyButtonView;

  @NonNull
  public final DealArrangementsView dealArrangementsView;

  @NonNull
  public final DealLinksView dealLinksView;

  @NonNull
  public final DealLocationView dealLocationView;

  @NonNull
  public final DealMenuView dealMenuView;

  @NonNull
  public final DealReviewsView dealReviewsView;

  @NonNull
  public final DealVideoView dealVideoView;

  @NonNull
  public final DealDescriptionView descriptionView;

  /**
   * Shares its BulletListComponentView type with termsComponent; the two are told apart only by
   * id, so swapping those ids in the layout would bind each field to the other view without any
   * error.
   */
  @NonNull
  public final BulletListComponentView highlightsComponent;

  @NonNull
  public final DealImageViewPager imageViewPager;

  /**
   * Same type as restaurantInfoView; they differ only by id, so a mix-up of these ids in the
   * layout still binds without error.
   */
  @NonNull
  public final WebviewComponentView moreDetailsView;

  @NonNull
  public final PersonalizationContainer personalizationContainer;

  /**
   * Despite its name this is a FrameLayout, looked up by the progressBar id; the ProgressWheel is
   * a separate field.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final WebviewComponentView restaurantInfoView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BulletListComponentView termsComponent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCallToAction;

  /**
   * Takes rootView and rootLayout separately although bind passes the same object for both; it
   * only stores references and does no checks, and being private it is reached only from bind
   * after every view was found.
   */
  private ActivityRestaurantDealBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull ArrangementAvailabilityView arrangementAvailabilityView,
      @NonNull DealBuyButtonView buyButtonView, @NonNull DealArrangementsView dealArrangementsView,
      @NonNull DealLinksView dealLinksView, @NonNull DealLocationView dealLocationView,
      @NonNull DealMenuView dealMenuView, @NonNull DealReviewsView dealReviewsView,
      @NonNull DealVideoView dealVideoView, @NonNull DealDescriptionView descriptionView,
      @NonNull BulletListComponentView highlightsComponent,
      @NonNull DealImageViewPager imageViewPager, @NonNull WebviewComponentView moreDetailsView,
      @NonNull PersonalizationContainer personalizationContainer, @NonNull FrameLayout progressBar,
      @NonNull ProgressWheel progressWheel, @NonNull WebviewComponentView restaurantInfoView,
      @NonNull ConstraintLayout rootLayout, @NonNull NestedScrollView scrollView,
      @NonNull BulletListComponentView termsComponent, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvCallToAction) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.arrangementAvailabilityView = arrangementAvailabilityView;
    this.buyButtonView = buyButtonView;
    this.dealArrangementsView = dealArrangementsView;
    this.dealLinksView = dealLinksView;
    this.dealLocationView = dealLocationView;
    this.dealMenuView = dealMenuView;
    this.dealReviewsView = dealReviewsView;
    this.dealVideoView = dealVideoView;
    this.descriptionView = descriptionView;
    this.highlightsComponent = highlightsComponent;
    this.imageViewPager = imageViewPager;
    this.moreDetailsView = moreDetailsView;
    this.personalizationContainer = personalizationContainer;
    this.progressBar = progressBar;
    this.progressWheel = progressWheel;
    this.restaurantInfoView = restaurantInfoView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.termsComponent = termsComponent;
    this.toolbar = toolbar;
    this.tvCallToAction = tvCallToAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a parent and is not attached,
   * leaving attachment to the caller.
   */
  @NonNull
  public static ActivityRestaurantDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with parent for layout params but never attached by the inflater;
   * attachToParent adds it afterwards, which fails on a null parent.
   */
  @NonNull
  public static ActivityRestaurantDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_restaurant_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestaurantDealBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup break to the shared error path below while id
    // keeps the value that failed; for example if both dealMenuView and toolbar are absent, the
    // break happens at dealMenuView and that is the name reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.arrangementAvailabilityView;
      // findChildViewById is generic, so the assignment inserts a cast: a view that has this id
      // but a different class throws ClassCastException here instead of being reported as missing.
      ArrangementAvailabilityView arrangementAvailabilityView = ViewBindings.findChildViewById(rootView, id);
      if (arrangementAvailabilityView == null) {
        break missingId;
      }

      id = R.id.buyButtonView;
      DealBuyButtonView buyButtonView = ViewBindings.findChildViewById(rootView, id);
      if (buyButtonView == null) {
        break missingId;
      }

      id = R.id.dealArrangementsView;
      DealArrangementsView dealArrangementsView = ViewBindings.findChildViewById(rootView, id);
      if (dealArrangementsView == null) {
        break missingId;
      }

      id = R.id.dealLinksView;
      DealLinksView dealLinksView = ViewBindings.findChildViewById(rootView, id);
      if (dealLinksView == null) {
        break missingId;
      }

      id = R.id.dealLocationView;
      DealLocationView dealLocationView = ViewBindings.findChildViewById(rootView, id);
      if (dealLocationView == null) {
        break missingId;
      }

      id = R.id.dealMenuView;
      DealMenuView dealMenuView = ViewBindings.findChildViewById(rootView, id);
      if (dealMenuView == null) {
        break missingId;
      }

      id = R.id.dealReviewsView;
      DealReviewsView dealReviewsView = ViewBindings.findChildViewById(rootView, id);
      if (dealReviewsView == null) {
        break missingId;
      }

      id = R.id.dealVideoView;
      DealVideoView dealVideoView = ViewBindings.findChildViewById(rootView, id);
      if (dealVideoView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      DealDescriptionView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.highlightsComponent;
      BulletListComponentView highlightsComponent = ViewBindings.findChildViewById(rootView, id);
      if (highlightsComponent == null) {
        break missingId;
      }

      id = R.id.imageViewPager;
      DealImageViewPager imageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager == null) {
        break missingId;
      }

      id = R.id.moreDetailsView;
      WebviewComponentView moreDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailsView == null) {
        break missingId;
      }

      id = R.id.personalizationContainer;
      PersonalizationContainer personalizationContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalizationContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.restaurantInfoView;
      WebviewComponentView restaurantInfoView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantInfoView == null) {
        break missingId;
      }

      // rootLayout is not looked up: the child search only covers descendants of the root, so the
      // root itself is cast. A non-ConstraintLayout root throws ClassCastException at this point,
      // after the earlier lookups have already run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.termsComponent;
      BulletListComponentView termsComponent = ViewBindings.findChildViewById(rootView, id);
      if (termsComponent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCallToAction;
      AppCompatTextView tvCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCallToAction == null) {
        break missingId;
      }

      // Reached only when none of the twenty-one lookups broke out; rootView is cast again to
      // match the constructor's ConstraintLayout parameter.
      return new ActivityRestaurantDealBinding((ConstraintLayout) rootView, appBar,
          arrangementAvailabilityView, buyButtonView, dealArrangementsView, dealLinksView,
          dealLocationView, dealMenuView, dealReviewsView, dealVideoView, descriptionView,
          highlightsComponent, imageViewPager, moreDetailsView, personalizationContainer,
          progressBar, progressWheel, restaurantInfoView, rootLayout, scrollView, termsComponent,
          toolbar, tvCallToAction);
    }
    // Converts the failing id to its full resource name, such as one ending in id/scrollView when
    // the scroll view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
