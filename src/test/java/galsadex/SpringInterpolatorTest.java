/*
 * Checks SpringInterpolator's curve values and its slot life cycle against the stub runtime. The
 * no-argument constructor gives a spring that is ready to sample. The (true) constructor leaves
 * the slots unset, each setter marks its own slot as initialized, and initialize$ defaults the
 * rest and fixes the private pulsation from the mass. The expected curve values agree with 1 -
 * amplitude * (1 - t) * cos(pulsation * t).
 */
package galsadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.javafx.runtime.location.BooleanVariable;
import com.sun.javafx.runtime.location.FloatVariable;
import org.junit.Test;

public class SpringInterpolatorTest {

    // Defaults give a pulsation of sqrt(12 / 0.058) = 14.3839; at t = 0.2 the cosine is -0.9651,
    // times 0.8 of decay.
    @Test
    public void defaultSpringStartsAtZeroOvershootsAndEndsAtOne() {
        SpringInterpolator spring = new SpringInterpolator();
        // At t = 0 both the decay and the cosine are 1, so the curve starts from 0.
        assertEquals(0F, spring.curve(0F), 1e-6);
        assertEquals(1.7721F, spring.curve(0.2F), 1e-3);
        // At t = 1 the decay factor is 0, so the cosine no longer matters.
        assertEquals(1F, spring.curve(1F), 1e-6);
    }

    // Mass 0.12 with the default stiffness 12 gives a pulsation of 10, so t = PI / 10 is the
    // cosine's trough: 1 + 0.5 * (1 - PI / 10).
    @Test
    public void configuredSpringKeepsSetValuesAndDefaultsTheRest() {
        SpringInterpolator spring = new SpringInterpolator(true);
        spring.set$amplitude(0.5F);
        spring.set$mass(0.12F);
        spring.initialize$();
        assertEquals(0.5F, spring.get$amplitude(), 0F);
        assertEquals(0.12F, spring.get$mass(), 0F);
        // Slots left unset take their defaults, which are stiffness 12 and phase 0.
        assertEquals(12F, spring.get$stiffness(), 0F);
        assertEquals(0F, spring.get$phase(), 0F);
        assertEquals(1.3429F, spring.curve((float) Math.PI / 10), 1e-4);
    }

    @Test
    public void bounceFoldsTheOvershootUnderOne() {
        SpringInterpolator spring = new SpringInterpolator(true);
        spring.set$bounce(true);
        spring.initialize$();
        // The overshoot of 0.7721 above one at t = 0.2 comes back as 0.7721 below one.
        assertEquals(1 - 0.7721F, spring.curve(0.2F), 1e-3);
    }

    @Test
    public void slotsCountLocateAndTrackInitialization() {
        SpringInterpolator spring = new SpringInterpolator(true);
        // isInitialized$ reads the VCNT$ field, which count$() sets.
        int count = spring.count$();
        // This class's six slots (amplitude, mass, stiffness, phase, bounce and pulsation) follow
        // the parent's slots, and the stub parent has none.
        assertEquals(javafx.animation.SimpleInterpolator.VCNT$() + 6, count);
        spring.set$mass(0.5F);
        // Before initialize$, only the mass slot reads as initialized, because it was set
        // explicitly.
        for (int VOFF = count - 6; VOFF < count; VOFF++) {
            assertEquals(VOFF == SpringInterpolator.VOFF$mass, spring.isInitialized$(VOFF));
        }
        spring.initialize$();
        for (int VOFF = count - 6; VOFF < count; VOFF++) {
            assertTrue(spring.isInitialized$(VOFF));
        }
        assertEquals(1F, floatAt(spring, SpringInterpolator.VOFF$amplitude), 0F);
        assertEquals(0.5F, floatAt(spring, SpringInterpolator.VOFF$mass), 0F);
        assertEquals(12F, floatAt(spring, SpringInterpolator.VOFF$stiffness), 0F);
        assertEquals(0F, floatAt(spring, SpringInterpolator.VOFF$phase), 0F);
        // The bounce slot holds a BooleanVariable rather than a FloatVariable, so floatAt cannot
        // read it.
        assertFalse(((BooleanVariable) spring.loc$(SpringInterpolator.VOFF$bounce)).getAsBoolean());
        // sqrt(12 / 0.5) = sqrt(24)
        assertEquals(4.899F, floatAt(spring, SpringInterpolator.VOFF$galsadex$SpringInterpolator$pulsation), 1e-3);
    }

    @Test
    public void pulsationIsFixedAtInitializationAndZeroMassGivesNaN() {
        SpringInterpolator spring = new SpringInterpolator();
        spring.set$mass(1F);
        // This is still the default-mass value, because setting the mass after construction does
        // not recompute the pulsation.
        assertEquals(1.7721F, spring.curve(0.2F), 1e-3);

        SpringInterpolator massless = new SpringInterpolator(true);
        massless.set$mass(0F);
        massless.initialize$();
        // In float arithmetic 12 / 0 gives infinity rather than an exception, and the cosine of
        // infinity is NaN.
        assertTrue(Float.isNaN(massless.curve(0.5F)));
    }

    private static float floatAt(SpringInterpolator spring, int VOFF) {
        return ((FloatVariable) spring.loc$(VOFF)).getAsFloat();
    }
}
