/*
 * Binds the postings list views of MaterialManageAccountPostingsFragment, and hooks both its own
 * constructor and its builder's constructor into ExecMethodsAspect through AspectJ join points.
 * Static initializers build the constructor join-point descriptors once per class, and each
 * constructor passes a join point for itself to the aspect. The view lifecycle works as follows:
 * onCreate registers this fragment on its own notifier, and onViewCreated triggers onViewChanged.
 * onViewChanged looks up the recycler list, the empty text and the bottom progress views before
 * calling onInitViews, and onDestroyView clears them.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.elsanix.library.view.BridgeTextView;
import com.elsanix.library.view.material.EmptyRecyclerView;
import com.velvetro.aspects.ExecMethodsAspect;
import com.velvetro.aspects.annotations.AExecMethodMeta;
import com.velvetro.aspects.annotations.AExecMethods;
import com.velvetro.aspects.annotations.AFragmentPage;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AExecMethods(methods = {
        @AExecMethodMeta(
                signature = R.string.method_signature_assign_recycler_view_listener,
                timeout = 3000
        )
})
@AFragmentPage(vvalue = R.string.page_material_manage_account_postings)
public final class MaterialManageAccountPostingsFragment_ extends MaterialManageAccountPostingsFragment implements HasViews, OnViewChangedListener {

    // Set by the static initializer below before any instance is constructed, so the constructor
    // never passes an unset descriptor to Factory.makeJP.
    private static JoinPoint.StaticPart constructorPoint;
    private final OnViewChangedNotifier onViewChangedNotifier_;
    private final Map<Class<?>, Object> beans_;
    private View contentView_;

    public MaterialManageAccountPostingsFragment_() {
        JoinPoint joinPoint = Factory.makeJP(constructorPoint, this, this);
        // The finally block hands the join point to the aspect even when creating the fields
        // throws.
        try {
            onViewChangedNotifier_ = new OnViewChangedNotifier();
            beans_ = new HashMap<Class<?>, Object>();
        } finally {
            ExecMethodsAspect.aspectOf().ajc$after$com_velvetro_aspects_ExecMethodsAspect$1$6273eeff(joinPoint);
        }
    }

    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        return view == null ? null : (T) view.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the parent class supplies no view, the list layout is inflated without attaching it
        // to the container, which leaves attachment to the fragment manager.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_material_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The bound view fields are cleared along with the root so the destroyed view hierarchy
        // can be released; onViewChanged binds them again the next time a view is created.
        recyclerView = null;
        empty = null;
        progressBottom = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These lookups go through internalFindViewById, which reads contentView_, so they only
        // succeed after onCreateView has stored it. All three fields are assigned before
        // onInitViews runs.
        recyclerView = (EmptyRecyclerView) hasViews.internalFindViewById(R.id.recycler_list);
        empty = (BridgeTextView) hasViews.internalFindViewById(R.id.empty);
        progressBottom = hasViews.internalFindViewById(R.id.progress_bottom);
        onInitViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Creates a builder for organizing fragment specific arguments and the way of instantiating this fragment.
     * Use {@link FragmentBuilder_#build()} to get the instance of the fragment.
     *
     * @return a builder for instantiating the fragment
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MaterialManageAccountPostingsFragment> {

        private static JoinPoint.StaticPart builderConstructorPoint;

        public FragmentBuilder_() {
            JoinPoint joinPoint = Factory.makeJP(builderConstructorPoint, this, this);
            // Nothing runs before the aspect call here, so unlike the fragment constructor this
            // one has no try/finally.
            ExecMethodsAspect.aspectOf().ajc$after$com_velvetro_aspects_ExecMethodsAspect$1$6273eeff(joinPoint);
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("MaterialManageAccountPostingsFragment_.java", FragmentBuilder_.class);
            builderConstructorPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.fragment.material.MaterialManageAccountPostingsFragment_$FragmentBuilder_", "", "", ""), 101);
        }

        @Override
        public MaterialManageAccountPostingsFragment build() {
            // Builds the subclass so that construction passes through the aspect hook and the view
            // bindings apply, then attaches the arguments.
            MaterialManageAccountPostingsFragment_ fragment = new MaterialManageAccountPostingsFragment_();
            fragment.setArguments(args);
            return fragment;
        }

        static {
            // Runs when the builder class is first initialized, filling builderConstructorPoint
            // before any builder constructor uses it.
            initJoinPoints();
        }

    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MaterialManageAccountPostingsFragment_.java", MaterialManageAccountPostingsFragment_.class);
        constructorPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.fragment.material.MaterialManageAccountPostingsFragment_", "", "", ""), 34);
    }

    static {
        initJoinPoints();
    }

}
