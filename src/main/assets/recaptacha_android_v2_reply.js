// Run by the captcha dialog after each page it loads for a reply, starting at the ad's page: it follows the ad's
// reply link, shows the page while the site asks for its captcha, and hands the page to the app once it shows the
// reply info (or tells the app the site's error).
(function () {
    if (!window.recaptchaBridge) {
        return;
    }
    var info = document.querySelector('.reply-info');
    var captcha = document.querySelector('.captcha');
    var error = document.querySelector('.error');
    var reply = document.querySelector('a.reply');
    if (info) {
        recaptchaBridge.captchaSolved(document.documentElement.outerHTML);
    } else if (captcha) {
        recaptchaBridge.showWebView();
    } else if (error) {
        recaptchaBridge.captchaError(error.textContent);
    } else if (reply) {
        location.href = reply.href;
    }
})();
