/*
 * Holds one channel's settings, starting disabled with DC coupling and a 5 V range. A set of fixed
 * flags reports which of those settings the device supports. The list of supported ranges comes
 * from the device variant. Setters store values as given, with no checks.
 */
package com.dalrorix.hardware.scope.ps2000;

import com.dalrorix.beans.annotation.Hidden;
import com.dalrorix.hardware.scope.ChannelProperties;
import com.dalrorix.hardware.scope.Coupling;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000Range;
import com.dalrorix.picotech.ps2000.library.api.enums.PS2000Variant;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Implementation of {@link com.dalrorix.hardware.scope.ChannelProperties} for the Picoscope type of device. This class
 * incorporates settings that can be applied to the channels of the device in acquisition mode.
 * </p><p>
 * Implementation does not offer thread safety, when using in a multi-threaded environment take precautions.
 * </p>
 */
public class PS2000ChannelProperties implements ChannelProperties {

    // The 2000 picoscope does not provide all of these functionalities
    private static final boolean PROBE_ATTENUATION_SUPPORTED = false;
    /**
     * Each of these flags is returned unchanged by its isXSupported getter. The matching setters
     * still store values even when the flag is false.
     */
    private static final boolean COUPLING_SUPPORTED = false;
    private static final boolean RANGE_SUPPORTED = true;
    private static final boolean INPUT_IMPEDANCE_SUPPORTED = false;
    private static final boolean RESOLUTION_SUPPORTED = false;
    private static final boolean OFFSET_SUPPORTED = false;
    private static final boolean FREEFORM_IMPEDANCE_SUPPORTED = false;
    private static final boolean FREEFORM_RANGE_SUPPORTED = false;
    private static final boolean MAX_FREQUENCY_SUPPORTED = false;

    /**
     * Used by the no-argument constructor. The session instead passes the connected device's
     * variant.
     */
    private static final PS2000Variant DEFAULT_VARIANT = PS2000Variant.v2205A;

    private boolean isDataChannel = true;
    private boolean isTriggerChannel = true;
    /**
     * Channels start disabled. PS2000Acquisition still enables whichever channel matches the
     * trigger name.
     */
    private boolean channelEnabled = false;
    private Coupling coupling = Coupling.DC;
    private double probeAttenuation = 0;
    private double offset = 0;
    /**
     * PS2000Acquisition passes this to PS2000Range.fromRange and also divides by it to scale the
     * trigger threshold and the y scale.
     */
    private double range = PS2000Range.PS2000_5V.getRange();
    private double inputImpedance = 1.0e6;
    private double maxInputFrequency = 1.0e9;
    private int resolution = 8;

    /**
     * The variant decides which ranges getSupportedRanges reports.
     */
    @Hidden
    private PS2000Variant variant;

    public PS2000ChannelProperties() {
        this(DEFAULT_VARIANT);
    }
    
    public PS2000ChannelProperties(PS2000Variant variant) {
        this.variant = variant;
    }

    @Override
    public boolean isDataChannel() {
        return isDataChannel;
    }

    @Override
    public void setDataChannel(boolean isDataChannel) {
        this.isDataChannel = isDataChannel;
    }

    @Override
    public boolean isTriggerChannel() {
        return isTriggerChannel;
    }

    @Override
    public void setTriggerChannel(boolean isTriggerChannel) {
        this.isTriggerChannel = isTriggerChannel;
    }

    @Override
    public List<Double> getSupportedRanges() {
        // Builds a fresh list on each call, in the variant's order, so callers may change it
        // without effect here.
        List<Double> supportedRanges = new ArrayList<>();
        for (PS2000Range range : variant.getSupportedRanges()) {
            supportedRanges.add(range.getRange());
        }
        return supportedRanges;
    }

    @Override
    public List<Double> getSupportedInputImpedances() {
        // Not supported
        return new ArrayList<>();
    }

    @Override
    public List<String> getSupportedLogicSignals() {
        return null;
    }
    
    @Override
    public void setSupportedLogicSignals(List<String> supportedLogicSignals) {
    	
    }

    @Override
    public List<Integer> getSupportedResolutions() {
        // Not supported
        return new ArrayList<>();
    }

    @Override
    public List<Coupling> getSupportedCouplings() {
        // Returns a new list on each call, with AC first and then DC.
        List<Coupling> supportedCouplings = new ArrayList<>();
        supportedCouplings.add(Coupling.AC);
        supportedCouplings.add(Coupling.DC);
        return supportedCouplings;
    }

    @Override
    public boolean isOffsetSupported() {
        return OFFSET_SUPPORTED;
    }

    @Override
    public boolean isMaxFrequencySupported() {
        return MAX_FREQUENCY_SUPPORTED;
    }

    @Override
    public boolean isFreeformRangeSupported() {
        return FREEFORM_RANGE_SUPPORTED;
    }

    @Override
    public boolean isFreeformInputImpedanceSupported() {
        return FREEFORM_IMPEDANCE_SUPPORTED;
    }

    @Override
    public boolean isEnabled() {
        // PS2000Acquisition reads this to decide which channels to enable and to count them
        // against the timebase and memory limits.
        return channelEnabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.channelEnabled = enabled;
    }

    @Override
    public double getProbeAttenuation() {
        return probeAttenuation;
    }

    @Override
    public void setProbeAttenuation(double probeAttenuation) {
        this.probeAttenuation = probeAttenuation;
    }

    @Override
    public Coupling getCoupling() {
        return coupling;
    }

    @Override
    public void setCoupling(Coupling coupling) {
        this.coupling = coupling;
    }

    @Override
    public double getOffset() {
        return offset;
    }

    @Override
    public void setOffset(double offset) {
        this.offset = offset;
    }

    @Override
    public double getRange() {
        return range;
    }

    @Override
    public void setRange(double range) {
        // The value is not checked against getSupportedRanges.
        this.range = range;
    }

    @Override
    public double getInputImpedance() {
        return inputImpedance;
    }

    @Override
    public void setInputImpedance(double inputImpedance) {
        this.inputImpedance = inputImpedance;
    }

    @Override
    public double getMaxInputFrequency() {
        return maxInputFrequency;
    }

    @Override
    public void setMaxInputFrequency(double maxInputFrequency) {
        this.maxInputFrequency = maxInputFrequency;
    }

    @Override
    public int getResolution() {
        return resolution;
    }

    @Override
    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    @Override
    public boolean isProbeAttenuationSupported() {
        return PROBE_ATTENUATION_SUPPORTED;
    }

    @Override
    public boolean isCouplingSupported() {
        return COUPLING_SUPPORTED;
    }

    @Override
    public boolean isRangeSupported() {
        return RANGE_SUPPORTED;
    }

    @Override
    public boolean isInputImpedanceSupported() {
        return INPUT_IMPEDANCE_SUPPORTED;
    }

    @Override
    public boolean isResolutionSupported() {
        return RESOLUTION_SUPPORTED;
    }

    @Override
    public String getLogicSignal() {
        // The logic signal is always empty, and setLogicSignal ignores its argument.
        return "";
    }

    @Override
    public void setLogicSignal(String logicSignal) {

    }

    @Override
    public boolean isLogicSignalSupported() {
        return false;
    }

    public PS2000Variant getVariant() {
        return variant;
    }

    /**
     * Changing the variant changes later getSupportedRanges results but leaves the current range
     * as it is.
     */
    public void setVariant(PS2000Variant variant) {
        this.variant = variant;
    }
}
