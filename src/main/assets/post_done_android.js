// Run by the app after each page of the web posting flow: when the page says the posting is
// published (the site's thanks page with the link to the new posting), the app is told so.
(function () {
    var done = document.body && document.body.getAttribute('data-type') === 'PostThanksPanel'
        && document.querySelector('a.posting-link');
    if (done && window.postPageBridge) {
        postPageBridge.showDoneMenuItem();
    }
})();
