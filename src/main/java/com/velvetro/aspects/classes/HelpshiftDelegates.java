/*
 * Implements every callback of the Helpshift Support.Delegate interface as an empty method, so an
 * instance can be registered as the support delegate and each event is accepted and ignored. These
 * events include session start and end, replies, surveys, attachments, notifications and
 * authentication failures.
 */
package com.velvetro.aspects.classes;

import android.net.Uri;

import com.helpshift.HelpshiftUser;
import com.helpshift.delegate.AuthenticationFailureReason;
import com.helpshift.support.Support;

import java.io.File;

public class HelpshiftDelegates implements Support.Delegate {

    @Override
    public void authenticationFailed(HelpshiftUser user, AuthenticationFailureReason reason) {
    }

    @Override
    public void userRepliedToConversation(String newMessage) {
    }

    @Override
    public void userCompletedCustomerSatisfactionSurvey(int ratingGivenByUser,
                                                        String feedbackGivenByUser) {
    }

    /**
     * The two displayAttachmentFile overloads take the attachment either as a Uri or as a
     * downloaded File.
     */
    @Override
    public void displayAttachmentFile(Uri localFilePath) {
    }

    @Override
    public void displayAttachmentFile(File downloadedFile) {
    }

    @Override
    public void sessionBegan() {
    }

    @Override
    public void sessionEnded() {
    }

    @Override
    public void newConversationStarted(String newMessage) {
    }

    @Override
    public void conversationEnded() {
    }

    @Override
    public void didReceiveNotification(int messageCount) {
    }
}
