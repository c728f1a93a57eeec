/*
 * Builds list item views for ads, choosing the ad layout from a category href fixed at
 * construction. View types 0 and 1 go through adTypeByHref, which checks resume, ticket and
 * personals hrefs in that order; types 2 to 4 give featured header, featured footer and empty
 * footer views. Personals detection keeps a static set of hrefs already confirmed, shared by all
 * instances.
 */
package com.elsanix.library.view.extra.material;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.common.Constants;
import com.elsanix.library.interfaces.ViewsFactory;
import com.elsanix.library.model.Category;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.view.EmptyFooterView_;
import com.elsanix.library.view.FeaturedFooterView_;
import com.elsanix.library.view.FeaturedHeaderView_;
import com.elsanix.library.view.material.MaterialDefaultAdView_;
import com.elsanix.library.view.material.MaterialPersonalsAdView_;
import com.elsanix.library.view.material.MaterialResumesAdView_;
import com.elsanix.library.view.material.MaterialTicketAdView_;
import com.velvetro.utils.common.helpers.StringArrayHelper;

import java.util.HashSet;

public final class MaterialAdsViewsFactory implements ViewsFactory {

  private static final String[] TICKETS_CATEGORIES = new String[]{
    "tia", "tix", "tid"
  };

  /**
   * Cache of hrefs found to be personals, filled only by isPersonals; nothing in this class
   * removes entries.
   */
  private final static HashSet<String> PERSONALS_HREFS_MAP = new HashSet<>();

  private final String href;

  public MaterialAdsViewsFactory(String href) {
    this.href = href;
  }

  public static MaterialAdType adTypeByHref(String href) {
    // A null or empty href gives DEFAULT. The href "res" in any letter case gives RESUME, a match
    // in TICKETS_CATEGORIES gives TICKET, a personals href gives PERSONALS, and anything else gives
    // DEFAULT.
    if (TextUtils.isEmpty(href)) {
      return MaterialAdType.DEFAULT;
    }
    if ("res".equalsIgnoreCase(href)) {
      return MaterialAdType.RESUME;
    } else if (StringArrayHelper.findItemAtArray(TICKETS_CATEGORIES, href) >= 0) {
      return MaterialAdType.TICKET;
    } else if (isPersonals(href)) {
      return MaterialAdType.PERSONALS;
    } else {
      return MaterialAdType.DEFAULT;
    }
  }

  private String getHref() {
    return href;
  }

  /**
   * Checks the cache first, then the personals constants, then the top category of the href from
   * the content provider. A match found through the top category caches that category's href, not
   * the href passed in.
   */
  private static boolean isPersonals(String href) {
    if (PERSONALS_HREFS_MAP.contains(href)) {
      return true;
    }
    if (StringArrayHelper.findItemAtArray(Constants.PERSONALS_HREFS, href) >= 0) {
      PERSONALS_HREFS_MAP.add(href);
      return true;
    }
    // Lets sub-category hrefs count as personals when their top category is one.
    final Category topCat = ContentProvidersHelper.categories().topByHref(href);
    if (topCat != null) {
      final String catHref = topCat.getHref();
      if (!TextUtils.isEmpty(catHref)) {
        if (StringArrayHelper.findItemAtArray(Constants.PERSONALS_HREFS, catHref) >= 0) {
          PERSONALS_HREFS_MAP.add(catHref);
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public View newView(Context context, int viewType, ViewGroup viewGroup) {
    final View view;
    final String href = getHref();

    switch (viewType) {
      // Types 0 and 1 build the same views.
      case 0:
      case 1: {
        final MaterialAdsViewsFactory.MaterialAdType adType =
          MaterialAdsViewsFactory.adTypeByHref(href);
        switch (adType) {
          case RESUME:
            view = MaterialResumesAdView_.build(context);
            break;

          case TICKET:
            view = MaterialTicketAdView_.build(context);
            break;

          case PERSONALS:
            view = MaterialPersonalsAdView_.build(context);
            break;

          default:
            view = MaterialDefaultAdView_.build(context);
            break;
        }
      }
      break;

      case 2:
        view = FeaturedHeaderView_.build(context);
        break;

      case 3:
        view = FeaturedFooterView_.build(context);
        break;

      case 4:
        view = EmptyFooterView_.build(context);
        break;

      // Unknown view types give null.
      default:
        view = null;
        break;
    }

    return view;
  }

  public enum MaterialAdType {
    RESUME,
    TICKET,
    PERSONALS,
    DEFAULT
  }
}
