/*
 * Prints the default spring and a bouncing spring with mass 0.2 side by side, sampled at t = 0.0
 * to 1.0 in steps of 0.1.
 */
import galsadex.SpringInterpolator;

/**
 * Samples a default spring and a configured one the way an animation does. Run it after the build:
 * java -cp target/classes examples/SpringCurve.java
 */
public class SpringCurve {
    public static void main(String[] args) {
        SpringInterpolator spring = new SpringInterpolator();
        // Compiled scripts build objects this way: set what the script names, then fill in the rest.
        SpringInterpolator heavy = new SpringInterpolator(true);
        heavy.set$mass(0.2F);
        heavy.set$bounce(true);
        // This has to come after the setters, because it defaults the unset slots and fixes the
        // pulsation from the mass set above.
        heavy.initialize$();
        System.out.println("t     default  heavy+bounce");
        for (int i = 0; i <= 10; i++) {
            float t = i / 10F;
            System.out.printf("%.1f   %.4f   %.4f%n", t, spring.curve(t), heavy.curve(t));
        }
    }
}
