/*
 * Search agent model filled either by Gson, which maps the `@SerializedName` JSON keys, or from a
 * database row through `fromCursor`. `fromCursor` reads each known column it finds into a
 * `Builder`, and `build` copies the collected values onto a new agent. Params are kept as a
 * string-keyed map, parsed from JSON text when they come from the cursor.
 */
package com.elsanix.library.plugin.search.model;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;
import com.velvetro.utils.common.helpers.GsonHelper;
import com.velvetro.utils.common.helpers.Logger;

import java.util.HashMap;

public final class SearchAgent {

    private String category;

    private String created;

    @SerializedName("display_name")
    private String displayName;

    private boolean enabled;

    private String freq;

    private int id;

    @SerializedName("last_found_count")
    private int lastFoundCount;

    /**
     * Free-form parameter map; when built from a cursor it is whatever Gson makes of the stored
     * JSON text.
     */
    private HashMap<String, Object> params;

    @SerializedName("is_smart_notification")
    private boolean smartNotification;

    private String updated;

    public SearchAgent() {
    }

    public String getCategory() {
        return this.category;
    }

    public String getCreated() {
        return this.created;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getFreq() {
        return this.freq;
    }

    public int getId() {
        return this.id;
    }

    public int getLastFoundCount() {
        return this.lastFoundCount;
    }

    public HashMap<String, Object> getParams() {
        return this.params;
    }

    public String getUpdated() {
        return this.updated;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isSmartNotification() {
        return this.smartNotification;
    }

    public void setCategory(final String category) {
        this.category = category;
    }

    public void setCreated(final String created) {
        this.created = created;
    }

    public void setDisplayName(final String displayName) {
        this.displayName = displayName;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public void setFreq(final String freq) {
        this.freq = freq;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public void setLastFoundCount(final int lastFoundCount) {
        this.lastFoundCount = lastFoundCount;
    }

    public void setParams(final HashMap<String, Object> params) {
        this.params = params;
    }

    public void setSmartNotification(final boolean smartNotification) {
        this.smartNotification = smartNotification;
    }

    public void setUpdated(final String updated) {
        this.updated = updated;
    }

    /**
     * Builds an agent from the current cursor row; columns missing from the cursor are skipped.
     */
    public static SearchAgent fromCursor(final Cursor data) {
        final SearchAgent agent;
        // A null cursor yields a null agent rather than an exception.
        if (data != null) {
            // A fresh query result sits before its first row, so it is moved onto row 0; a cursor
            // already on a row is read at its current position.
            if (data.isBeforeFirst()) {
                data.moveToFirst();
            }

            // `getColumnIndex` returns -1 for a name not in the result set; each later `>= 0`
            // check relies on this, so a partial projection still builds an agent.
            final int categoryAbbrColumn = data.getColumnIndex("category_abbr");
            final int createdColumn = data.getColumnIndex("created");
            final int updatedColumn = data.getColumnIndex("updated");
            final int displayNameColumn = data.getColumnIndex("display_name");
            final int enabledColumn = data.getColumnIndex("enabled");
            final int smartNotificationColumn = data.getColumnIndex("is_smart_notification");
            final int freqColumn = data.getColumnIndex("freq");
            // The row's `server_id`, not a local row id, becomes the agent's `id`.
            final int serverIdColumn = data.getColumnIndex("server_id");
            final int lastFoundCountColumn = data.getColumnIndex("last_found_count");
            final int paramsColumn = data.getColumnIndex("params");

            final Builder builder = new Builder();

            if (categoryAbbrColumn >= 0) {
                builder.category(data.getString(categoryAbbrColumn));
            }
            if (createdColumn >= 0) {
                builder.created(data.getString(createdColumn));
            }
            if (updatedColumn >= 0) {
                builder.updated(data.getString(updatedColumn));
            }

            if (displayNameColumn >= 0) {
                builder.displayName(data.getString(displayNameColumn));
            }
            // Booleans are stored as integers; only exactly 1 counts as true, so 0, 2 or -1 all
            // give false.
            if (enabledColumn >= 0) {
                builder.enabled(data.getInt(enabledColumn) == 1);
            }
            if (smartNotificationColumn >= 0) {
                builder.smartNotification(data.getInt(smartNotificationColumn) == 1);
            }
            if (freqColumn >= 0) {
                builder.freq(data.getString(freqColumn));
            }
            if (serverIdColumn >= 0) {
                builder.id(data.getInt(serverIdColumn));
            }
            if (lastFoundCountColumn >= 0) {
                builder.lastFoundCount(data.getInt(lastFoundCountColumn));
            }
            // Params are stored as JSON text and go through the string overload of `params`, which
            // parses them into a map.
            if (paramsColumn >= 0) {
                builder.params(data.getString(paramsColumn));
            }

            // Fields whose column was absent keep the builder defaults: null strings and params,
            // false flags, and 0 for id and count.
            agent = builder.build();
        } else {
            agent = null;
        }

        return agent;
    }

    /**
     * Collects agent fields through chained setters; every setter returns the same builder.
     * `build` can be called repeatedly, and each call gives a new agent.
     */
    public static class Builder {

        private static final String TAG = "SearchAgent.Builder";

        private String category;

        private String created;

        private String displayName;

        private boolean enabled;

        private String freq;

        private int id;

        private int lastFoundCount;

        private HashMap<String, Object> params;

        private boolean smartNotification;

        private String updated;

        public SearchAgent build() {
            final SearchAgent agent = new SearchAgent();
            agent.setSmartNotification(this.smartNotification);
            // The agent gets the builder's own map reference, so later changes to either side show
            // up in both.
            agent.setParams(this.params);
            agent.setCategory(this.category);
            agent.setCreated(this.created);
            agent.setDisplayName(this.displayName);
            agent.setEnabled(this.enabled);
            agent.setFreq(this.freq);
            agent.setId(this.id);
            agent.setLastFoundCount(this.lastFoundCount);
            agent.setUpdated(this.updated);

            return agent;
        }

        public Builder category(final String category) {
            this.category = category;
            return this;
        }

        public Builder created(final String created) {
            this.created = created;
            return this;
        }

        public Builder displayName(final String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder enabled(final boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder freq(final String freq) {
            this.freq = freq;
            return this;
        }

        public Builder id(final int serverId) {
            this.id = serverId;
            return this;
        }

        public Builder lastFoundCount(final int lastFoundCount) {
            this.lastFoundCount = lastFoundCount;
            return this;
        }

        public Builder params(final HashMap<String, Object> params) {
            this.params = params;
            return this;
        }

        /**
         * Parses the JSON into a `HashMap` through the shared Gson helper; if parsing throws, the
         * error is logged and the previously held params stay unchanged.
         */
        public Builder params(final String json) {
            try {
                this.params = GsonHelper.getInstance().fromJson(json, HashMap.class);

            } catch (final Exception e) {
                Logger.e(Builder.TAG, null, e);
            }

            return this;
        }
        
        public Builder smartNotification(final boolean smartNotification) {
            this.smartNotification = smartNotification;
            return this;
        }

        public Builder updated(final String updated) {
            this.updated = updated;
            return this;
        }

    }

}
