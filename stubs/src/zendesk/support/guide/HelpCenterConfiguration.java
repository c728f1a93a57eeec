package zendesk.support.guide;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import zendesk.configurations.Configuration;
import zendesk.configurations.ConfigurationActivity;

/**
 * Stand-in for the Zendesk Support SDK, which no package registry serves: what the help center shows.
 */
public class HelpCenterConfiguration implements Configuration {

    private final ArrayList<Long> categoryIds;
    private final boolean showConversationsMenuButton;

    private HelpCenterConfiguration(Builder builder) {
        categoryIds = new ArrayList<>(builder.categoryIds);
        showConversationsMenuButton = builder.showConversationsMenuButton;
    }

    public List<Long> getCategoryIds() {
        return categoryIds;
    }

    public boolean isShowConversationsMenuButton() {
        return showConversationsMenuButton;
    }

    @Override
    public String toString() {
        return "Help center: categories " + categoryIds + ", conversations menu button " + showConversationsMenuButton;
    }

    public static class Builder {
        private List<Long> categoryIds = new ArrayList<>();
        private boolean showConversationsMenuButton = true;

        public Builder withArticlesForCategoryIds(List<Long> categoryIds) {
            this.categoryIds = categoryIds;
            return this;
        }

        public Builder withShowConversationsMenuButton(boolean show) {
            this.showConversationsMenuButton = show;
            return this;
        }

        public Configuration config() {
            return new HelpCenterConfiguration(this);
        }

        public void show(Context context, Configuration... configurations) {
            ConfigurationActivity.show(context, HelpCenterActivity.class, config(), configurations);
        }
    }
}
