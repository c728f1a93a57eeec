// Run by the app in its web pages of the site: hides the site's own header and footer, which the
// app's toolbar replaces.
(function () {
    var parts = document.querySelectorAll('header, footer, .global-header, .global-footer');
    for (var i = 0; i < parts.length; i++) {
        parts[i].style.display = 'none';
    }
})();
