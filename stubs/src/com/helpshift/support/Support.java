package com.helpshift.support;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.helpshift.HelpshiftUser;
import com.helpshift.delegate.AuthenticationFailureReason;
import com.helpshift.support.activities.ParentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * Stand-in for the Helpshift SDK (see com.helpshift.Core): the FAQ and conversation screens are one
 * plain screen that lists the config and the custom metadata that the app gave.
 */
public final class Support {

    private static final Support INSTANCE = new Support();

    private static Delegate delegate;
    private static MetadataCallable metadataCallback;

    private Support() {
    }

    public static Support getInstance() {
        return INSTANCE;
    }

    public static void setDelegate(Delegate value) {
        delegate = value;
    }

    public static void setMetadataCallback(MetadataCallable callback) {
        metadataCallback = callback;
    }

    public static void showConversation(Activity activity, Map config) {
        show(activity, "Conversation", config);
    }

    public static void showFAQs(Activity activity, Map config) {
        show(activity, "FAQs", config);
    }

    private static void show(Activity activity, String title, Map<?, ?> config) {
        ArrayList<String> lines = new ArrayList<>();
        if (config != null) {
            for (Map.Entry<?, ?> entry : config.entrySet()) {
                lines.add(entry.getKey() + ": " + entry.getValue());
            }
        }
        Map<?, ?> metadata = metadataCallback != null ? metadataCallback.call() : null;
        if (metadata != null) {
            for (Map.Entry<?, ?> entry : metadata.entrySet()) {
                lines.add("metadata " + entry.getKey() + ": " + entry.getValue());
            }
        }
        activity.startActivity(new Intent(activity, ParentActivity.class)
                .putExtra(ParentActivity.EXTRA_TITLE, title)
                .putStringArrayListExtra(ParentActivity.EXTRA_LINES, lines));
        // Only sessionBegan ever reaches the delegate, just after the screen is asked for; the
        // Helpshift SDK also calls sessionEnded and the conversation callbacks, which this stub
        // never does.
        if (delegate != null) {
            delegate.sessionBegan();
        }
    }

    public interface Delegate {
        void authenticationFailed(HelpshiftUser user, AuthenticationFailureReason reason);

        void userRepliedToConversation(String newMessage);

        void userCompletedCustomerSatisfactionSurvey(int rating, String feedback);

        void displayAttachmentFile(Uri localFilePath);

        void displayAttachmentFile(File downloadedFile);

        void sessionBegan();

        void sessionEnded();

        void newConversationStarted(String newMessage);

        void conversationEnded();

        void didReceiveNotification(int messageCount);
    }
}
