/*
 * Represents a failed sign-in as an unchecked exception whose message is chosen from a numeric
 * status. Instances can be made only through the nested Builder, which collects the status and an
 * optional result form and copies both into the exception after construction.
 */
package com.elsanix.library.exception;

import androidx.annotation.Nullable;

import com.elsanix.library.model.PostFormData;

public final class SignInException extends RuntimeException {
    @Nullable
    public PostFormData getResultForm() {
        return resultForm;
    }

    /**
     * Status code of the failed sign in; it also selects the exception message.
     */
    private int status;
    private PostFormData resultForm;

    public int getStatus() {
        return status;
    }

    private SignInException(String message) {
        super(message);
    }

    public static class Builder {
        private PostFormData form;
        private int status;

        /**
         * Status 1 maps to "Bad response" and 2 to "Account password is not found". Any other
         * value gives an empty message, including the default 0 when status() was never called.
         */
        private String messageByStatus(int status) {
            String result = "";
            switch (status) {
                case 1:
                    result = "Bad response";
                    break;
                case 2:
                    result = "Account password is not found";
                    break;
            }
            return result;
        }

        public SignInException build() {
            SignInException ex = new SignInException(messageByStatus(status));

            // The private constructor takes only the message, so both fields are set here. The
            // form may be null, which the getter's annotation allows.
            ex.resultForm = form;
            ex.status = status;
            return ex;
        }

        public Builder form(PostFormData form) {
            this.form = form;
            return this;
        }

        public Builder status(int status) {
            this.status = status;
            return this;
        }
    }


}
