// Run by the app on the page it builds from a one-time-login form (that form alone in an empty
// page): sends the form, once. Pages the site answers with are left alone.
(function () {
    if (document.forms.length === 1 && document.body.children.length === 1 && !window.otlSent) {
        window.otlSent = true;
        document.forms[0].submit();
    }
})();
