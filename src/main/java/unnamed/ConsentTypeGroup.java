/*
 * Groups consent types: STORAGE covers ad and analytics storage, and DMA covers ad user data only.
 */
package unnamed;

public enum ConsentTypeGroup {
    STORAGE(ConsentType.AD_STORAGE, ConsentType.ANALYTICS_STORAGE),
    DMA(ConsentType.AD_USER_DATA);
    
    public final ConsentType[] consentTypes;

    ConsentTypeGroup(ConsentType... consentTypeArr) {
        this.consentTypes = consentTypeArr;
    }
}
