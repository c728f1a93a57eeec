/*
 * Request body for creating or updating a search agent, serialised by Gson with the
 * `@SerializedName` keys as its JSON names. Boxed fields stay null until set, so callers can tell
 * unset values from explicit false or zero.
 */
package com.elsanix.library.plugin.search.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public final class CreateUpdateSearchAgentRequest {

    private String category;

    @SerializedName("client_id")
    private String clientId;

    @SerializedName("display_name")
    private String displayName;

    private Boolean enabled;

    @SerializedName("freq")
    private String frequency;

    /**
     * Kept boxed so an unset count stays null rather than 0.
     */
    @SerializedName("last_found_count")
    private Integer lastFoundCount;

    private String params;

    public CreateUpdateSearchAgentRequest() {
    }

    public String getCategory() {
        return this.category;
    }

    public String getClientId() {
        return this.clientId;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getFrequency() {
        return this.frequency;
    }

    /**
     * Unboxes with a fallback, so a request that never had its count set reports 0 instead of
     * throwing on unboxing.
     */
    public int getLastFoundCount() {
        return this.lastFoundCount == null ? 0 : this.lastFoundCount;
    }

    public String getParams() {
        return this.params;
    }

    /**
     * May return null when `setEnabled` was never called, so callers must not unbox it blindly.
     */
    public Boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Requires category, client id and display name to be neither null nor empty; enabled,
     * frequency, params and count play no part.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(this.getCategory()) && !TextUtils.isEmpty(this.getClientId()) && !TextUtils.isEmpty(this.getDisplayName());
    }

    public void setCategory(final String category) {
        this.category = category;
    }

    public void setClientId(final String clientId) {
        this.clientId = clientId;
    }

    public void setDisplayName(final String displayName) {
        this.displayName = displayName;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public void setFrequency(final String frequency) {
        this.frequency = frequency;
    }

    public void setLastFoundCount(final int lastFoundCount) {
        this.lastFoundCount = lastFoundCount;
    }

    public void setParams(final String params) {
        this.params = params;
    }

}
