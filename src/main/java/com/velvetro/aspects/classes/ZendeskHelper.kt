/*
 * Opens Zendesk Support screens (help center, request list or a single request) and checks whether
 * the device has updated requests. Each screen entry point turns a ZendeskConfig into tags plus a
 * CustomField list through getCustomFields, so requests from any path carry the same device and
 * cohort values. The help center and request list pass a RequestActivity configuration, so
 * requests started from them inherit those fields. checkUpdatesForDevice reports the outcome
 * through ZendeskNavigationCallback on the main thread.
 */
package com.velvetro.aspects.classes

import android.app.Activity
import android.util.Log
import com.velvetro.app.VelvetroApplication
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Calendar
import zendesk.configurations.Configuration
import zendesk.support.CustomField
import zendesk.support.RequestUpdates
import zendesk.support.Support
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.request.RequestActivity
import zendesk.support.requestlist.RequestListActivity

object ZendeskHelper {

    private val TAG = ZendeskHelper::class.simpleName

    /**
     * Request User Updates For Device
     */
    @JvmStatic
    fun checkUpdatesForDevice(callback: ZendeskNavigationCallback?) {

        // With no callback nothing is requested; inside apply, switchOn and switchOff resolve to
        // the callback. The ?. chain also skips the request when Support has no provider.
        callback?.apply {
            Support.INSTANCE.provider()?.requestProvider()?.getUpdatesForDevice(object : ZendeskCallback<RequestUpdates>() {
                override fun onSuccess(requestUpdates: RequestUpdates) {
                    // Posting to Dispatchers.Main runs switchOn or switchOff on the main thread,
                    // whatever thread delivered the Zendesk response.
                    GlobalScope.launch(Dispatchers.Main) {
                        if (requestUpdates.hasUpdatedRequests()) {
                            switchOn()
                        } else {
                            switchOff()
                        }
                    }
                }

                override fun onError(errorResponse: ErrorResponse) {

                }
            })
        }

    }

    /**
     * Set Custom Fields
     */
    private fun getCustomFields(config: ZendeskConfig): List<CustomField> {
        // Six fields are always added; the three cohort fields follow only when both cohort values
        // are set. An empty install source is sent as "origin".
        val customFields = ArrayList<CustomField>()
        customFields.add(CustomField(360016068519L, config.customFieldPushToken))
        customFields.add(CustomField(360016062080L, config.customFieldUserId))
        customFields.add(CustomField(360016905099L, config.deviceModel))
        customFields.add(CustomField(360016905119L, config.osVer))
        customFields.add(CustomField(360016905339L, config.googlePlayServiceState))
        customFields.add(CustomField(360016068579L, if (config.customFieldInstallSource.isEmpty()) "origin" else config.customFieldInstallSource))
        val cohortDayOfYear = config.customFieldCohortDayOfYear
        val cohortYear = config.customFieldCohortYear


        // Only the year and day of year are overwritten below, so the Calendar otherwise keeps the
        // current date and time.
        val cal = Calendar.getInstance()

        // "0" counts as unset, like an empty string. A non-numeric value makes toInt throw
        // NumberFormatException.
        if (cohortDayOfYear.isNotEmpty() && cohortDayOfYear != "0" &&
                cohortYear.isNotEmpty() && cohortYear != "0") {
            // Year is set before day of year so the day resolves within that year; e.g. year 2020,
            // day 60 gives date 29 and month 2 (Calendar months start at 0, so one is added).
            cal.set(Calendar.YEAR, cohortYear.toInt())
            cal.set(Calendar.DAY_OF_YEAR, cohortDayOfYear.toInt())
            customFields.add(CustomField(360016129279L, cal.get(Calendar.DATE)))
            customFields.add(CustomField(360016129299L, cal.get(Calendar.MONTH) + 1))
            // The raw configured string is sent, not the Calendar year, so a day that rolls over
            // still reports it; year "2020" with day 367 gives date 1 and month 1 but year "2020".
            customFields.add(CustomField(360016129319L, config.customFieldCohortYear))
        }
        if (VelvetroApplication.DEBUG) {
            for (field in customFields) {
                Log.d(TAG, "zendesk open with custom Field: id = " + field.id + ", value = " + field.valueString)
            }
        }
        return customFields
    }

    /**
     * Build Request configuration
     */
    private fun getRequestActivityConfiguration(config: ZendeskConfig): Configuration {
        // The help center and the request list share this configuration.
        return RequestActivity.builder()
                .withTags(config.tags)
                .withCustomFields(getCustomFields(config))
                .config()
    }

    /**
     * Go to HelpCenterActivity with articles of the configured categories
     */
    @JvmStatic
    fun showHelpActivity(activity: Activity, config: ZendeskConfig) {
        val builder = HelpCenterActivity.builder()
        builder.withShowConversationsMenuButton(false)
        builder.withArticlesForCategoryIds(config.categories)
        builder.show(activity, getRequestActivityConfiguration(config))
    }

    /**
     * Show Request list or exact request (by requestId)
     * @param requestId Zendesk request ID which should be shown
     */
    @JvmStatic
    fun showRequest(activity: Activity, requestId: String?, config: ZendeskConfig) {
        // A null id opens the user's request list; any non-null id, even an empty one, opens that
        // single request.
        if (requestId != null) {
            showRequestWithId(activity, requestId, config)
            return
        }

        // Build Request list builder here
        val requestListBuilder = RequestListActivity.builder()

        requestListBuilder.show(activity, getRequestActivityConfiguration(config))
    }

    private fun showRequestWithId(
            activity: Activity,
            requestId: String,
            config: ZendeskConfig
    ) {
        if (VelvetroApplication.DEBUG) {
            Log.d(TAG, "showRequest with requestId ")
        }
        // Here the request screen is shown directly with the same tags and fields, instead of
        // being passed as a configuration.
        RequestActivity.builder().withRequestId(requestId)
                .withTags(config.tags)
                .withCustomFields(getCustomFields(config))
                .show(activity)
    }
}
