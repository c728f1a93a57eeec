/*
 * Adds view binding and a builder to MaterialManageAccountDraftsFragment through the
 * AndroidAnnotations notifier. onCreate installs this instance's notifier only while init_
 * registers the fragment as a listener. onCreateView keeps the root view, falling back to the list
 * layout. onViewCreated fires the notifier, so onViewChanged binds the recycler view, empty text
 * and bottom progress view before onInitViews runs. onDestroyView clears these references.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.elsanix.library.view.BridgeTextView;
import com.elsanix.library.view.material.EmptyRecyclerView;
import com.velvetro.aspects.annotations.AExecMethodMeta;
import com.velvetro.aspects.annotations.AExecMethods;
import com.velvetro.aspects.annotations.AFragmentPage;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AExecMethods(
        methods = {@AExecMethodMeta(signature = R.string.method_signature_assign_recycler_view_listener, timeout = 3000)}
)
@AFragmentPage(vvalue = R.string.page_material_manage_account_drafts)
public final class MaterialManageAccountDraftsFragment_ extends MaterialManageAccountDraftsFragment implements HasViews, OnViewChangedListener {
    // Gets its listener in init_ and is fired from onViewCreated.
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    // Null before onCreateView and after onDestroyView; lookups then return null.
    private View contentView_;
    // Beans are keyed by class, one bean per class.
    private final Map<Class<?>, Object> beans_ = new HashMap();

    public MaterialManageAccountDraftsFragment_() {
    }

    public <T extends View> T internalFindViewById(int id) {
        // Returns null with no root instead of throwing.
        return (T) (this.contentView_ == null ? null : this.contentView_.findViewById(id));
    }

    public static MaterialManageAccountDraftsFragment_.FragmentBuilder_ builder() {
        return new MaterialManageAccountDraftsFragment_.FragmentBuilder_();
    }

    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ targets the current notifier, so this swap must precede it;
        // the earlier notifier returns after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        // Only registration happens here; no services or menu are set up for this fragment.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (this.contentView_ == null) {
            // Used only when the superclass supplies no view; attachToRoot false leaves attaching
            // to the fragment manager.
            this.contentView_ = inflater.inflate(R.layout.fragment_material_list, container, false);
        }

        return this.contentView_;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super, so the superclass can still use the views during its own teardown.
        this.contentView_ = null;
        this.recyclerView = null;
        this.empty = null;
        this.progressBottom = null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so fields are bound only once the superclass has
        // finished.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void onViewChanged(HasViews hasViews) {
        // A missing id gives a null field; a view of the wrong type makes the cast throw.
        this.recyclerView = (EmptyRecyclerView)hasViews.internalFindViewById(R.id.recycler_list);
        this.empty = (BridgeTextView)hasViews.internalFindViewById(R.id.empty);
        this.progressBottom = hasViews.internalFindViewById(R.id.progress_bottom);
        // Called only after all three fields are assigned.
        this.onInitViews();
    }

    public <T> T getBean(Class<T> clazz) {
        // Null for a class with no bean; putBean's matching types keep the unchecked cast sound.
        return (T) this.beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        this.beans_.put(clazz, bean);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<MaterialManageAccountDraftsFragment_.FragmentBuilder_, MaterialManageAccountDraftsFragment> {
        public FragmentBuilder_() {
        }

        public MaterialManageAccountDraftsFragment build() {
            MaterialManageAccountDraftsFragment_ fragment_ = new MaterialManageAccountDraftsFragment_();
            // The builder's collected arguments are attached before the instance is returned.
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }
}
