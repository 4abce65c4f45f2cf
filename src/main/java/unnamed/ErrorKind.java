/*
 * Classifies the failures of remote calls.
 */
package unnamed;

/**
 * What went wrong talking to the teaching system, the classroom site or the physical-test site.
 * JwxtClient.login switches on the ordinal: 2 is the captcha case and 3 the SMS case.
 */
public enum ErrorKind {
    /**
     * The order matters: moving a constant shifts the ordinals that login switches on.
     */
    NETWORK,
    CREDENTIALS,
    CAPTCHA,
    SMS,
    SESSION,
    PROTOCOL,
    OTHER
}
