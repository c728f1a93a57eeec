// Run by the captcha dialog after each page it loads for an ad's hidden contact info, starting at the ad's page: it
// follows the ad's "show contact info" link, shows the page while the site asks for its captcha, and hands the page
// to the app once it shows the posting with its contact info (or tells the app the site's error).
(function () {
    if (!window.recaptchaBridge) {
        return;
    }
    var contact = document.body && document.body.classList.contains('contactinfo');
    var captcha = document.querySelector('.captcha');
    var error = document.querySelector('.error');
    var show = document.querySelector('a.showcontact');
    if (contact) {
        recaptchaBridge.captchaSolved(document.documentElement.outerHTML);
    } else if (captcha) {
        recaptchaBridge.showWebView();
    } else if (error) {
        recaptchaBridge.captchaError(error.textContent);
    } else if (show) {
        location.href = show.href;
    }
})();
