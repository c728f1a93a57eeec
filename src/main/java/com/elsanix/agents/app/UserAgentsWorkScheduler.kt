/*
 * Replaces pending background work for user agents with one network-constrained job per saved
 * search whose agent id is in a given set. searchThroughUserAgents runs off the calling thread. It
 * cancels everything tagged "user_agents", reads the saved searches and enqueues a one-time
 * UserAgentsWorker that carries the agent id as input. LightweightFcmMessagingCore calls it with
 * agent ids taken from a push payload.
 */
package com.elsanix.agents.app

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.elsanix.library.common.NotificationsLogger
import com.elsanix.library.provider.ContentProvidersHelper
import com.elsanix.library.workers.UserAgentsWorker
import com.velvetro.app.VelvetroApplication
import com.velvetro.common.kotlin.bgDispatcher

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope

import org.jetbrains.anko.doAsync

class UserAgentsWorkScheduler {

    fun searchThroughUserAgents (agents : Set<Int>) {

        NotificationsLogger.log("Search through user agents")

        // doAsync runs the block off the calling thread, so the method returns before any work is
        // cancelled or enqueued.
        CoroutineScope(bgDispatcher).doAsync {

            NotificationsLogger.log("Cancel all work by tag user_agents")
            // Cancelling first means each call replaces earlier agent jobs rather than adding to
            // them. An empty agents set still clears them all.
            WorkManager.getInstance().cancelAllWorkByTag("user_agents")

            // get() blocks this background thread until the saved searches are loaded.
            val searches = ContentProvidersHelper.savedSearches().get()

            if (searches != null && searches.size > 0) {

                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)

                // One builder is reused for every search. Each setInputData overwrites the
                // previous agent id before build, so each request carries only its own id.
                val request = OneTimeWorkRequest.Builder(UserAgentsWorker::class.java)
                    .addTag("user_agents")

                if (VelvetroApplication.DEBUG) {
                    // In debug builds each job waits 30 seconds before it may start.
                    request.setInitialDelay(30, TimeUnit.SECONDS)
                }

                NotificationsLogger.log("Iterate through local searches")
                // Ids of zero or below are skipped even if they are listed, and two searches with
                // the same id enqueue two jobs. Example: agents {5, 9} with searches for ids 5, 0
                // and 7 enqueue one job, for 5.
                searches.forEach {search ->
                    if (search.agentId > 0 && agents.contains(search.agentId)) {
                        val workRequest = request
                            .setInputData(Data.Builder().putInt("agent_id", search.agentId).build())
                            .setConstraints(constraints.build())
                            .build()
                        NotificationsLogger.log("Enqueue work request for user agent ${search.agentId}")
                        WorkManager.getInstance().enqueue(workRequest)
                    } else {
                        NotificationsLogger.log("User agent #${search.agentId} isn't from a subset of notification ids ($agents)")
                    }
                }

            } else {
                NotificationsLogger.log("No searches found")
            }

        }
    }

}
