/*
 * Describes what a camera can do: zoom and exposure bounds, feature flags, and sets of supported
 * control values, sizes and ratios. The class is abstract and every set starts empty, so other
 * code must fill the sets before isSupported can return true for facing, flash, HDR, white balance
 * or picture format. isSupported picks an accepted collection by the control's exact class and
 * then tests membership.
 */
package app.camerakit;

import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.AudioCodec;
import com.otaliastudios.cameraview.controls.Control;
import com.otaliastudios.cameraview.controls.Engine;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Grid;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.controls.VideoCodec;
import com.otaliastudios.cameraview.controls.WhiteBalance;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.Size;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Holds the options supported by the camera. */
public abstract class CameraOptions {

    public boolean autoFocusEnabled;
    public boolean exposureEnabled;

    /**
     * Zoom and exposure bounds; all four stay 0 until assigned, since the fields have no
     * initializer.
     */
    public float minZoom;
    public float maxZoom;
    public float minExposure;
    public float maxExposure;
    public boolean pinchEnabled;

    /**
     * The numbers passed to each HashSet are initial capacities only; a set grows past them as
     * values are added.
     */
    public Set<WhiteBalance> whiteBalances = new HashSet<>(
            5);
    public Set<Facing> facings = new HashSet<>(
            2);
    public Set<Flash> flashes = new HashSet<>(
            4);
    public Set<Hdr> hdrs = new HashSet<>(
            2);
    /**
     * The size, ratio and sensor orientation sets are not read by isSupported, since no Control
     * branch maps to them.
     */
    public Set<Size> resultSizes = new HashSet<>(
            15);
    public Set<Size> frameSizes = new HashSet<>(
            5);
    public Set<AspectRatio> sizeRatios = new HashSet<>(
            4);
    public Set<AspectRatio> ratios = new HashSet<>(
            3);
    public Set<PictureFormat> pictureFormats = new HashSet<>(
            2);
    public Set<Integer> sensorOrientations = new HashSet<>(
            2);

    /**
     * Returns true if the given constraint is supported under this controller.
     *
     * @param constraint the constraint to be validated
     * @return true if controller can handle this
     */
    public final boolean isSupported(Control constraint) {
        // Classes are matched with equals on getClass(), so only a control whose runtime class is
        // exactly one of the listed types gets that type's collection.
        Class klass = constraint.getClass();
        Collection<?> accepted;

        // For Audio, Grid, Mode, VideoCodec, AudioCodec, Engine and Preview every enum value is
        // accepted, so for those types the result is always true.
        if (klass.equals(Audio.class)) {
            accepted = Arrays.asList(Audio.values());
        } else if (klass.equals(Facing.class)) {
            // The unmodifiable view reads the live set, so the answer follows what the set holds
            // at call time; for example, with facings empty any Facing returns false.
            accepted = Collections.unmodifiableSet(facings);
        } else if (klass.equals(Flash.class)) {
            accepted = Collections.unmodifiableSet(flashes);
        } else if (klass.equals(Grid.class)) {
            accepted = Arrays.asList(Grid.values());
        } else if (klass.equals(Hdr.class)) {
            accepted = Collections.unmodifiableSet(hdrs);
        } else if (klass.equals(Mode.class)) {
            accepted = Arrays.asList(Mode.values());
        } else if (klass.equals(VideoCodec.class)) {
            accepted = Arrays.asList(VideoCodec.values());
        } else if (klass.equals(AudioCodec.class)) {
            accepted = Arrays.asList(AudioCodec.values());
        } else if (klass.equals(WhiteBalance.class)) {
            accepted = Collections.unmodifiableSet(whiteBalances);
        } else if (klass.equals(Engine.class)) {
            accepted = Arrays.asList(Engine.values());
        } else if (klass.equals(Preview.class)) {
            accepted = Arrays.asList(Preview.values());
        } else if (klass.equals(PictureFormat.class)) {
            accepted = Collections.unmodifiableSet(pictureFormats);
        } else {
            // Any other Control class gets an empty list, so the method returns false.
            accepted = Collections.emptyList();
        }
        return accepted.contains(constraint);
    }

}
