package app.camerakit;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Holds the options supported by the camera. */
public abstract class CameraOptions {

    public boolean autoFocusEnabled;
    public boolean exposureEnabled;

    public float minZoom;
    public float maxZoom;
    public float minExposure;
    public float maxExposure;
    public boolean pinchEnabled;

    /**
     * The capacities are only initial sizes; the sets grow as options are added.
     */
    public Set<c.f.a.p.m> whiteBalances = new HashSet<>(
            5);
    public Set<c.f.a.p.e_2> facings = new HashSet<>(
            2);
    public Set<c.f.a.p.f> flashes = new HashSet<>(
            4);
    public Set<c.f.a.p.h> hdrs = new HashSet<>(
            2);
    /**
     * resultSizes and the other size and ratio sets are not consulted by isSupported.
     */
    public Set<c.f.a.a0.b_2> resultSizes = new HashSet<>(
            15);
    public Set<c.f.a.a0.b_2> frameSizes = new HashSet<>(
            5);
    public Set<c.f.a.a0.a_2> sizeRatios = new HashSet<>(
            4);
    public Set<c.f.a.a0.a_2> ratios = new HashSet<>(
            3);
    public Set<c.f.a.p.j> pictureFormats = new HashSet<>(
            2);
    public Set<Integer> sensorOrientations = new HashSet<>(
            2);

    /**
     * Returns true if the given constraint is supported under this controller.
     *
     * @param constraint the constraint to be validated
     * @return true if controller can handle this
     */
    public final boolean isSupported(c.f.a.p.c_2 constraint) {
        // Matching uses the exact runtime class, so an instance of a subclass finds no branch and
        // yields false.
        Class klass = constraint.getClass();
        Collection<?> accepted;

        if (klass.equals(c.f.a.p.a_2.class)) {
            // For these types every enum value counts as supported; only the set-backed types
            // depend on what was added.
            accepted = Arrays.asList(c.f.a.p.a_2.values());
        } else if (klass.equals(c.f.a.p.e_2.class)) {
            // The unmodifiable view wraps the live set, so later additions are seen.
            accepted = Collections.unmodifiableSet(facings);
        } else if (klass.equals(c.f.a.p.f.class)) {
            accepted = Collections.unmodifiableSet(flashes);
        } else if (klass.equals(c.f.a.p.g.class)) {
            accepted = Arrays.asList(c.f.a.p.g.values());
        } else if (klass.equals(c.f.a.p.h.class)) {
            accepted = Collections.unmodifiableSet(hdrs);
        } else if (klass.equals(c.f.a.p.i.class)) {
            accepted = Arrays.asList(c.f.a.p.i.values());
        } else if (klass.equals(c.f.a.p.l.class)) {
            accepted = Arrays.asList(c.f.a.p.l.values());
        } else if (klass.equals(c.f.a.p.b_2.class)) {
            accepted = Arrays.asList(c.f.a.p.b_2.values());
        } else if (klass.equals(c.f.a.p.m.class)) {
            accepted = Collections.unmodifiableSet(whiteBalances);
        } else if (klass.equals(c.f.a.p.d_2.class)) {
            accepted = Arrays.asList(c.f.a.p.d_2.values());
        } else if (klass.equals(c.f.a.p.k.class)) {
            accepted = Arrays.asList(c.f.a.p.k.values());
        } else if (klass.equals(c.f.a.p.j.class)) {
            accepted = Collections.unmodifiableSet(pictureFormats);
        } else {
            // Unknown constraint types are never supported.
            accepted = Collections.emptyList();
        }
        return accepted.contains(constraint);
    }

}
