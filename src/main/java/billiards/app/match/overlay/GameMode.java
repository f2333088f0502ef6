/*
 * Three modes; ScoreBoard reacts only to Match and Strick.
 */
package billiards.app.match.overlay;

public enum GameMode {
    Match,
    Strick,
    Golf
}
