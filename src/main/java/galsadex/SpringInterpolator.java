/*
 * Defines an easing curve that sways like a damped spring before settling at 1, with settable
 * amplitude, mass, stiffness, phase and bounce properties and a pulsation derived from mass and
 * stiffness. Each property has a field, a getter, a setter that marks a bit in VFLGS$0, and a loc$
 * wrapper. The static VCNT$/VOFF$ values give the six properties the last six slots after the
 * parent's. applyDefaults$(int) fills only unmarked slots, and userInit$ computes pulsation from
 * mass and stiffness, so those two must hold values before it runs.
 */
package galsadex;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.BooleanVariable;
import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.Location;

import javafx.animation.SimpleInterpolator;

@Public
public class SpringInterpolator extends SimpleInterpolator implements FXObject {

    /**
     * Runs the full initialize$ sequence after construction, unlike the boolean constructor below.
     */
    public SpringInterpolator(){
        this(false);
        initialize$();
    }

    @PublicInitable
    @ScriptPrivate
    @SourceName("amplitude")
    public float $amplitude;

    @Public
    @Override
    public float curve ( float t ){
        // Since -cos(x + π) equals cos(x), ti is amplitude·cos(pulsation·t + phase)·(1 − t). With
        // the defaults, t = 0 gives ti = 1 and a result of 0, and t = 1 gives ti = 0 and a result
        // of 1.
        double ti =
                (-Math.cos((get$galsadex$SpringInterpolator$pulsation() * t )+get$phase()+Math.PI) *
                        (1 - t) * get$amplitude());
        // Bounce folds the swing so the result never exceeds 1; without it the curve overshoots
        // above 1 whenever ti is negative.
        if(get$bounce())
            return (float)(1 - Math.abs(ti));
        return (float)(1 - ti);
    }

    @PublicInitable
    @ScriptPrivate
    @SourceName("mass")
    public float $mass;

    @PublicInitable
    @ScriptPrivate
    @SourceName("stiffness")
    public float $stiffness;

    @PublicInitable
    @ScriptPrivate
    @SourceName("phase")
    public float $phase;

    @PublicInitable
    @ScriptPrivate
    @SourceName("bounce")
    public boolean $bounce;

    /**
     * Derived in userInit$ rather than set by callers; the ScriptPrivate accessors are its only
     * writers here.
     */
    @ScriptPrivate
    @SourceName("pulsation")
    public float $galsadex$SpringInterpolator$pulsation;

    @Override
    public void userInit$()
    {
        super.userInit$();
        // With the defaults, sqrt(12 / 0.058) ≈ 14.38 radians over t ∈ [0, 1], about 2.3
        // oscillations. A mass of 0 makes this infinite, and curve then returns NaN.
        set$galsadex$SpringInterpolator$pulsation((float)Math.sqrt(get$stiffness()/get$mass()));
    }

    /**
     * -1 means the slot layout is not yet computed; the VOFF$ initial values are replaced on the
     * first VCNT$() call.
     */
    public static int VCNT$ = -1;
    public static int VOFF$amplitude = 0;
    public static int VOFF$mass = 1;
    public static int VOFF$stiffness = 2;
    public static int VOFF$phase = 3;
    public static int VOFF$bounce = 4;
    public static int VOFF$galsadex$SpringInterpolator$pulsation = 5;

    public static int VCNT$() {
        if (VCNT$ == -1) {
            // Appends six slots after the parent's. If the parent reported 10, VCNT$ is 16,
            // amplitude gets 10 and pulsation gets 15.
            VCNT$ = SimpleInterpolator.VCNT$() + 6;
            VOFF$amplitude = VCNT$ - 6;
            VOFF$mass = VCNT$ - 5;
            VOFF$stiffness = VCNT$ - 4;
            VOFF$phase = VCNT$ - 3;
            VOFF$bounce = VCNT$ - 2;
            VOFF$galsadex$SpringInterpolator$pulsation = VCNT$ - 1;
        }
        return VCNT$;
    }

    /**
     * One bit per property in slot order, from amplitude at 0x1 through pulsation at 0x20; a set
     * bit means the value was assigned and defaults must not overwrite it.
     */
    int VFLGS$0 = 0;

    @Override
    public int count$() {
        return VCNT$();
    }

    @PublicInitable
    @ScriptPrivate
    public float get$amplitude() {
        return $amplitude;
    }

    @PublicInitable
    @ScriptPrivate
    public float set$amplitude(float newValue) {
        VFLGS$0 |= 0x1;
        $amplitude = newValue;
        return $amplitude;
    }

    @PublicInitable
    @ScriptPrivate
    public FloatVariable loc$amplitude() {
        // Builds a location from the field's current value rather than handing out the field
        // itself.
        return FloatVariable.make($amplitude);
    }

    @PublicInitable
    @ScriptPrivate
    public float get$mass() {
        return $mass;
    }

    @PublicInitable
    @ScriptPrivate
    public float set$mass(float newValue) {
        VFLGS$0 |= 0x2;
        $mass = newValue;
        return $mass;
    }

    @PublicInitable
    @ScriptPrivate
    public FloatVariable loc$mass() {
        return FloatVariable.make($mass);
    }

    @PublicInitable
    @ScriptPrivate
    public float get$stiffness() {
        return $stiffness;
    }

    @PublicInitable
    @ScriptPrivate
    public float set$stiffness(float newValue) {
        VFLGS$0 |= 0x4;
        $stiffness = newValue;
        return $stiffness;
    }

    @PublicInitable
    @ScriptPrivate
    public FloatVariable loc$stiffness() {
        return FloatVariable.make($stiffness);
    }

    @PublicInitable
    @ScriptPrivate
    public float get$phase() {
        return $phase;
    }

    @PublicInitable
    @ScriptPrivate
    public float set$phase(float newValue) {
        VFLGS$0 |= 0x8;
        $phase = newValue;
        return $phase;
    }

    @PublicInitable
    @ScriptPrivate
    public FloatVariable loc$phase() {
        return FloatVariable.make($phase);
    }

    @PublicInitable
    @ScriptPrivate
    public boolean get$bounce() {
        return $bounce;
    }

    @PublicInitable
    @ScriptPrivate
    public boolean set$bounce(boolean newValue) {
        VFLGS$0 |= 0x10;
        $bounce = newValue;
        return $bounce;
    }

    @PublicInitable
    @ScriptPrivate
    public BooleanVariable loc$bounce() {
        return BooleanVariable.make($bounce);
    }

    @ScriptPrivate
    public float get$galsadex$SpringInterpolator$pulsation() {
        return $galsadex$SpringInterpolator$pulsation;
    }

    @ScriptPrivate
    public float set$galsadex$SpringInterpolator$pulsation(float newValue) {
        VFLGS$0 |= 0x20;
        $galsadex$SpringInterpolator$pulsation = newValue;
        return $galsadex$SpringInterpolator$pulsation;
    }

    @ScriptPrivate
    public FloatVariable loc$galsadex$SpringInterpolator$pulsation() {
        return FloatVariable.make($galsadex$SpringInterpolator$pulsation);
    }

    @Override
    public boolean isInitialized$(int VOFF) {
        // Reads the static VCNT$ directly, so VCNT$() must already have run. Offsets below this
        // class's first slot go to the parent; the rest map to bits 0–5, e.g. the pulsation slot
        // gives IOFF$ 5 and tests 0x20.
        int IOFF$ = VOFF - (VCNT$-6);
        if (IOFF$ < 0) {
            return super.isInitialized$(VOFF);
        }
        return ( (VFLGS$0 &  (0x1 << (IOFF$ & 0x1F))) != 0);

    }

    @Override
    public void applyDefaults$(int VOFF) {
        // Case labels are offsets counted back from VCNT$, so they stay valid whatever slot count
        // the parent reports.
        switch (VOFF - VCNT$) {
            case - 6: //amplitude
                // Skipped when the setter already ran, so a value given before initialization
                // survives.
                if ((VFLGS$0 & 0x1) == 0)
                    set$amplitude(1.0F);
                break;
            case - 5: //mass
                if ((VFLGS$0 & 0x2) == 0)
                    set$mass(0.058F);
                break;
            case - 4: //stiffness
                if ((VFLGS$0 & 0x4) == 0)
                    set$stiffness(12.0F);
                break;
            case - 3: //phase
                if ((VFLGS$0 & 0x8) == 0)
                    set$phase(0F);
                break;
            case - 2: //bounce
                if ((VFLGS$0 & 0x10) == 0)
                    set$bounce(false);
                break;
            case - 1: //pulsation
                // Re-stores the field's own value, which only sets the 0x20 bit; the real value
                // comes from userInit$.
                if ((VFLGS$0 & 0x20) == 0)
                    set$galsadex$SpringInterpolator$pulsation($galsadex$SpringInterpolator$pulsation);
                break;
            default:
                super.applyDefaults$(VOFF);
        }
    }

    @Override
    public Location loc$(int VOFF) {
        // Uses the same slot-to-property mapping as applyDefaults$.
        switch (VOFF - VCNT$) {
            case - 6: //amplitude
                return loc$amplitude();
            case - 5: //mass
                return loc$mass();
            case - 4: //stiffness
                return loc$stiffness();
            case - 3: //phase
                return loc$phase();
            case - 2: //bounce
                return loc$bounce();
            case - 1: //pulsation
                return loc$galsadex$SpringInterpolator$pulsation();
            default:
                return super.loc$(VOFF);
        }
    }

    /**
     * Order matters: triggers are registered first, then defaults fill unset slots, then complete$
     * runs.
     */
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    /**
     * Performs no initialization itself; a caller using it must call initialize$ afterwards.
     */
    public SpringInterpolator(final boolean dummy) {
        super(dummy);
    }

}
