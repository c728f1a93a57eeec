// Run by the app on the site's terms-of-use step: hides the site's header and footer, and tells
// the posting page whether the page holds the terms to accept (it goes back when it does not).
(function () {
    var parts = document.querySelectorAll('header, footer, .global-header, .global-footer');
    for (var i = 0; i < parts.length; i++) {
        parts[i].style.display = 'none';
    }
    if (window.postPageBridge) {
        if (document.querySelector('.terms-of-use, #terms_of_use, form[action*="tou"]')) {
            postPageBridge.touFound();
        } else {
            postPageBridge.touNotFound();
        }
    }
})();
