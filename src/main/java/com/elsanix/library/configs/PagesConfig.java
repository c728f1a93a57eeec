package com.elsanix.library.configs;

import com.elsanix.library.fragment.AccountsFragment;
import com.elsanix.library.fragment.AddAccountFragment;
import com.elsanix.library.fragment.EditReplyTemplateFragment;
import com.elsanix.library.fragment.GalleryFragment;
import com.elsanix.library.fragment.PostConfirmFragment;
import com.elsanix.library.fragment.PostImageUploadFragment;
import com.elsanix.library.fragment.PostLoginFormFragment;
import com.elsanix.library.fragment.PostPersonalsSeekingTypeFragment;
import com.elsanix.library.fragment.PostWebFragment;
import com.elsanix.library.fragment.ReplyTemplateChooserFragment;
import com.elsanix.library.fragment.ReplyTemplatesListFragment;
import com.elsanix.library.fragment.WebViewFragment;
import com.elsanix.library.fragment.material.MaterialAdFragment;
import com.elsanix.library.fragment.material.MaterialAdsFragment;
import com.elsanix.library.fragment.material.MaterialCategoriesFragment;
import com.elsanix.library.fragment.material.MaterialCategoryAdsFragment;
import com.elsanix.library.fragment.material.MaterialFavoriteAdsFragment;
import com.elsanix.library.fragment.material.MaterialFavoriteLocationsFragment;
import com.elsanix.library.fragment.material.MaterialInAppBrowserFragment;
import com.elsanix.library.fragment.material.MaterialManageAccountDraftsFragment;
import com.elsanix.library.fragment.material.MaterialManageAccountFragment;
import com.elsanix.library.fragment.material.MaterialManageAccountPostingsFragment;
import com.elsanix.library.fragment.material.MaterialManageAccountSettingsFragment;
import com.elsanix.library.fragment.material.MaterialMapPostFormFragment;
import com.elsanix.library.fragment.material.MaterialPostCategoriesFragment;
import com.elsanix.library.fragment.material.MaterialPostFormFragment;
import com.elsanix.library.fragment.material.MaterialPostLocationsFragment;
import com.elsanix.library.fragment.material.MaterialPostingUserAdsFragment;
import com.elsanix.library.fragment.material.MaterialSavedSearchAdsFragment;
import com.elsanix.library.fragment.material.MaterialSavedSearchesFragment;
import com.elsanix.library.fragment.material.MaterialSearchFiltersFragment;
import com.elsanix.library.fragment.material.MaterialSubCategoriesFragment;
import com.elsanix.library.fragment.material.MaterialSubSubCategoriesFragment;
import com.elsanix.library.fragment.material.MaterialUniversalCategoriesFragment;
import com.elsanix.library.fragment.material.MaterialUniversalPostFragment;
import com.elsanix.library.mvi.views.fragments.SettingsFragment;
import com.velvetro.aspects.annotations.APageInit;
import com.velvetro.aspects.annotations.configuration.PagesConfiguration;

/**
 * Configuration properties for pages.
 */
@PagesConfiguration(vvalue = {
        @APageInit(vvalue = WebViewFragment.class),
        @APageInit(vvalue = PostConfirmFragment.class),
        @APageInit(vvalue = PostImageUploadFragment.class),
        @APageInit(vvalue = PostLoginFormFragment.class),
        @APageInit(vvalue = PostPersonalsSeekingTypeFragment.class),
        @APageInit(vvalue = PostWebFragment.class),
        @APageInit(vvalue = AccountsFragment.class),
        @APageInit(vvalue = AddAccountFragment.class),
        @APageInit(vvalue = MaterialCategoryAdsFragment.class),
        @APageInit(vvalue = MaterialCategoriesFragment.class),
        @APageInit(vvalue = MaterialSubSubCategoriesFragment.class),
        @APageInit(vvalue = MaterialSubCategoriesFragment.class),
        @APageInit(vvalue = MaterialUniversalCategoriesFragment.class),
        @APageInit(vvalue = MaterialAdFragment.class),
        @APageInit(vvalue = MaterialAdsFragment.class),
        @APageInit(vvalue = MaterialFavoriteLocationsFragment.class),
        @APageInit(vvalue = MaterialSearchFiltersFragment.class),
        @APageInit(vvalue = MaterialSavedSearchesFragment.class),
        @APageInit(vvalue = MaterialSavedSearchAdsFragment.class),
        @APageInit(vvalue = MaterialPostingUserAdsFragment.class),
        @APageInit(vvalue = MaterialFavoriteAdsFragment.class),
        @APageInit(vvalue = MaterialInAppBrowserFragment.class),
        @APageInit(vvalue = MaterialPostCategoriesFragment.class),
        @APageInit(vvalue = MaterialUniversalPostFragment.class),
        @APageInit(vvalue = MaterialPostFormFragment.class),
        @APageInit(vvalue = MaterialMapPostFormFragment.class),
        @APageInit(vvalue = MaterialManageAccountFragment.class),
        @APageInit(vvalue = MaterialManageAccountPostingsFragment.class),
        @APageInit(vvalue = MaterialManageAccountDraftsFragment.class),
        @APageInit(vvalue = MaterialManageAccountSettingsFragment.class),
        @APageInit(vvalue = MaterialPostLocationsFragment.class),
        @APageInit(vvalue = GalleryFragment.class),
        @APageInit(vvalue = ReplyTemplateChooserFragment.class),
        @APageInit(vvalue = ReplyTemplatesListFragment.class),
        @APageInit(vvalue = EditReplyTemplateFragment.class),
        @APageInit(vvalue = SettingsFragment.class)
})
public final class PagesConfig {
}
