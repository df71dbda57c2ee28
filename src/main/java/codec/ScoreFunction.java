/*
 * Maps one candidate object to an int score.
 */
package codec;

public interface ScoreFunction {

    int score(Object candidate);
}
