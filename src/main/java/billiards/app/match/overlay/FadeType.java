/*
 * Selects the direction FadeEffect.b drives alpha: FadeIn rises toward 255 and FadeOut falls
 * toward 0.
 */
package billiards.app.match.overlay;

public enum FadeType {
    FadeIn,
    FadeOut,
}
