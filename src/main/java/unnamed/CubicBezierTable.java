/*
 * Precomputes a 101-entry table for a cubic easing curve when the class loads, and answers
 * evaluate calls by linear interpolation between neighboring entries. The static block solves x(t)
 * = i/100 by bisection for each step, then stores the curve's y at that t. evaluate clamps its
 * input and returns both the interpolated value and the local slope.
 */
package unnamed;

public abstract class CubicBezierTable {
    public static final float[] SAMPLES = new float[101];

    // Samples the curve at 100 evenly spaced points, locating each point by bisection.
    static {
        float[] inverseSamples = new float[101];
        // lower is not reset per target: targets rise with i and x rises with t, so the previous
        // solution stays a valid lower bound and shortens the next search.
        float lower = 0.0F;
        float inverseLower = 0.0F;
        for(int i = 0; i < 100; i++) {
            float target = i / 100.0F;
            float upper = 1.0F;
            float t;
            float oneMinusT;
            float weight;
            float cube;
            while(true) {
                t = (upper - lower) / 2.0F + lower;
                oneMinusT = 1.0F - t;
                weight = t * 3.0F * oneMinusT;
                cube = t * t * t;
                // x(t) = 3t(1-t)(0.175(1-t) + 0.35t) + t^3, a cubic with end points 0 and 1.
                float x = (t * 0.35000002F + oneMinusT * 0.175F) * weight + cube;
                if(Math.abs(x - target) < 1e-05) {
                    break;
                }
                if(x > target) {
                    upper = t;
                }
                else {
                    lower = t;
                }
            }
            // y at the found t uses 0.5 and 1 as its inner weights, so SAMPLES[i] is the curve's
            // output for input i/100.
            SAMPLES[i] = (oneMinusT * 0.5F + t) * weight + cube;

            float inverseUpper = 1.0F;
            float s;
            float oneMinusS;
            float inverseWeight;
            float inverseCube;
            while(true) {
                // The second bisection runs the other way: it finds s where y(s) equals the target
                // and stores x(s), again reusing inverseLower from the previous step.
                s = (inverseUpper - inverseLower) / 2.0F + inverseLower;
                oneMinusS = 1.0F - s;
                inverseWeight = s * 3.0F * oneMinusS;
                inverseCube = s * s * s;
                float y = (oneMinusS * 0.5F + s) * inverseWeight + inverseCube;
                if(Math.abs(y - target) < 1e-05) {
                    break;
                }
                if(y > target) {
                    inverseUpper = s;
                }
                else {
                    inverseLower = s;
                }
            }
            inverseSamples[i] = (s * 0.35000002F + oneMinusS * 0.175F) * inverseWeight + inverseCube;
        }

        inverseSamples[100] = 1.0F;
        // The loop stops at index 99, so the final entry is pinned to exactly 1 here.
        SAMPLES[100] = 1.0F;
    }

    public static EasingSample evaluate(float t) {
        float derivative = 0.0F;
        float value = 1.0F;
        float clamped = MathUtils.clamp(t, 0.0F, 1.0F);
        // Example: t = 0.255 gives index 25 and start 0.25, slope (SAMPLES[26] - SAMPLES[25]) /
        // 0.01, and value SAMPLES[25] + 0.005 * slope. Inputs at or above 1 give index 100, skip
        // the block and return value 1 with slope 0.
        int index = (int) (100.0F * clamped);
        if(index < 100) {
            float start = index / 100.0F;
            int next = index + 1;
            float startValue = SAMPLES[index];
            derivative = (SAMPLES[next] - startValue) / (next / 100.0F - start);
            value = (clamped - start) * derivative + startValue;
        }

        return new EasingSample(value, derivative);
    }
}
