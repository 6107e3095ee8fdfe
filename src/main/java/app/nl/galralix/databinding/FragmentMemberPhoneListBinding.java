/*
 * Binds the views of the fragment_member_phone_list layout to typed fields. inflate loads the
 * layout, optionally adds it to a parent, and passes the root to bind. bind looks up fifteen
 * descendants by id in a fixed order and builds the binding only when every one is present. The
 * first id that is not found aborts the whole bind with a NullPointerException naming that
 * resource, so a returned binding never holds a null field. Callers reach the tree through
 * getRoot, and reach widgets such as the swipe-menu list, the two TextInput fields and the
 * floating button through the public final fields.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import nl.galralix.inputs.TextInput;

public final class FragmentMemberPhoneListBinding implements ViewBinding {
    /**
     * Same object that bind received, cast to RelativeLayout; it is private and exposed only
     * through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnAddPhonenumber;

    @NonNull
    public final Button btnAddPhonenumber2;

    @NonNull
    public final RelativeLayout btnPhone;

    @NonNull
    public final RelativeLayout contentView;

    @NonNull
    public final LinearLayout emptyListview;

    @NonNull
    public final FloatingActionButton fabAddPhonenumber;

    @NonNull
    public final TextInput inputPhonenumber;

    @NonNull
    public final TextInput inputTitle;

    /**
     * Only found and stored here; any adapter or swipe menu must be set up by the caller.
     */
    @NonNull
    public final SwipeMenuListView listView;

    @NonNull
    public final LinearLayout llListviewWrapper;

    @NonNull
    public final LinearLayout llWrapperPhoneForm;

    @NonNull
    public final FrameLayout phoneButtonWrapper;

    @NonNull
    public final ScrollView scrollview;

    @NonNull
    public final TextView txtEmptyView;

    @NonNull
    public final TextView txtPhoneEdit;

    /**
     * Private, so every instance comes from bind after all lookups have succeeded; it only stores
     * the references it is given.
     */
    private FragmentMemberPhoneListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddPhonenumber,
            @NonNull Button btnAddPhonenumber2, @NonNull RelativeLayout btnPhone,
            @NonNull RelativeLayout contentView, @NonNull LinearLayout emptyListview,
            @NonNull FloatingActionButton fabAddPhonenumber, @NonNull TextInput inputPhonenumber,
            @NonNull TextInput inputTitle, @NonNull SwipeMenuListView listView,
            @NonNull LinearLayout llListviewWrapper, @NonNull LinearLayout llWrapperPhoneForm,
            @NonNull FrameLayout phoneButtonWrapper, @NonNull ScrollView scrollview,
            @NonNull TextView txtEmptyView, @NonNull TextView txtPhoneEdit) {
        this.rootView = rootView;
        this.btnAddPhonenumber = btnAddPhonenumber;
        this.btnAddPhonenumber2 = btnAddPhonenumber2;
        this.btnPhone = btnPhone;
        this.contentView = contentView;
        this.emptyListview = emptyListview;
        this.fabAddPhonenumber = fabAddPhonenumber;
        this.inputPhonenumber = inputPhonenumber;
        this.inputTitle = inputTitle;
        this.listView = listView;
        this.llListviewWrapper = llListviewWrapper;
        this.llWrapperPhoneForm = llWrapperPhoneForm;
        this.phoneButtonWrapper = phoneButtonWrapper;
        this.scrollview = scrollview;
        this.txtEmptyView = txtEmptyView;
        this.txtPhoneEdit = txtPhoneEdit;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes get no LayoutParams from a container and the
     * view stays detached; the caller must add getRoot to a parent itself.
     */
    @NonNull
    public static FragmentMemberPhoneListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent serves two separate purposes: the inflater resolves the root's layout params against
     * it, and addView attaches the root only when attachToParent is true, in which case parent
     * must not be null or addView throws.
     */
    @NonNull
    public static FragmentMemberPhoneListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root instead of parent;
        // bind needs that root so it can cast it to RelativeLayout.
        View root = inflater.inflate(R.layout.fragment_member_phone_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMemberPhoneListBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out with its id for the error message.
        int id;
        // Labeled block giving one failure exit. For example, if btn_phone is absent, the two
        // button lookups succeed, id is set to R.id.btn_phone, the lookup returns null, and
        // control skips the return and reaches the throw with that id.
        missingId: {
            id = R.id.btn_add_phonenumber;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null if the id is absent; the generic result is checked against Button on
            // assignment, so a view of another class with this id throws ClassCastException
            // instead.
            Button btnAddPhonenumber = ViewBindings.findChildViewById(rootView, id);
            if (btnAddPhonenumber == null) {
                break missingId;
            }

            id = R.id.btn_add_phonenumber_2;
            Button btnAddPhonenumber2 = ViewBindings.findChildViewById(rootView, id);
            if (btnAddPhonenumber2 == null) {
                break missingId;
            }

            id = R.id.btn_phone;
            RelativeLayout btnPhone = ViewBindings.findChildViewById(rootView, id);
            if (btnPhone == null) {
                break missingId;
            }

            id = R.id.content_view;
            RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.empty_listview;
            LinearLayout emptyListview = ViewBindings.findChildViewById(rootView, id);
            if (emptyListview == null) {
                break missingId;
            }

            id = R.id.fab_add_phonenumber;
            FloatingActionButton fabAddPhonenumber = ViewBindings.findChildViewById(rootView, id);
            if (fabAddPhonenumber == null) {
                break missingId;
            }

            id = R.id.input_phonenumber;
            TextInput inputPhonenumber = ViewBindings.findChildViewById(rootView, id);
            if (inputPhonenumber == null) {
                break missingId;
            }

            id = R.id.input_title;
            TextInput inputTitle = ViewBindings.findChildViewById(rootView, id);
            if (inputTitle == null) {
                break missingId;
            }

            id = R.id.listView;
            SwipeMenuListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.ll_listview_wrapper;
            LinearLayout llListviewWrapper = ViewBindings.findChildViewById(rootView, id);
            if (llListviewWrapper == null) {
                break missingId;
            }

            id = R.id.ll_wrapper_phone_form;
            LinearLayout llWrapperPhoneForm = ViewBindings.findChildViewById(rootView, id);
            if (llWrapperPhoneForm == null) {
                break missingId;
            }

            id = R.id.phone_button_wrapper;
            FrameLayout phoneButtonWrapper = ViewBindings.findChildViewById(rootView, id);
            if (phoneButtonWrapper == null) {
                break missingId;
            }

            id = R.id.scrollview;
            ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.txt_empty_view;
            TextView txtEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (txtEmptyView == null) {
                break missingId;
            }

            id = R.id.txt_phone_edit;
            TextView txtPhoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (txtPhoneEdit == null) {
                break missingId;
            }

            // The root cast happens only after all fifteen lookups pass; a root that is not a
            // RelativeLayout throws ClassCastException rather than the missing-id error.
            return new FragmentMemberPhoneListBinding((RelativeLayout) rootView, btnAddPhonenumber,
                    btnAddPhonenumber2, btnPhone, contentView, emptyListview, fabAddPhonenumber,
                    inputPhonenumber, inputTitle, listView, llListviewWrapper, llWrapperPhoneForm,
                    phoneButtonWrapper, scrollview, txtEmptyView, txtPhoneEdit);
        }
        // Turns the numeric id into its resource name of the form package:id/entry, for example
        // one ending in id/txt_phone_edit, so the message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here surfaces a layout mismatch at bind time instead of later, when a null field
        // would be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
