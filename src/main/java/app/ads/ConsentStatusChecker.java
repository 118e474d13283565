package app.ads;

public final class ConsentStatusChecker {
    public final ConsentInfoListener owner;

    public ConsentStatusChecker(ConsentInfoListener owner) {
        this.owner = owner;
    }

    /**
     * Called when the consent form is dismissed or cannot be shown; it then loads the web form.
     */
    public void checkConsent() {
        owner.compass.consentInformation.a.b.getInt("consent_status", 0);
        owner.compass.loadWebForm();
    }
}
