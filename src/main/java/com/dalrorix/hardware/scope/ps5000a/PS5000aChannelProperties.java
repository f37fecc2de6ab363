package com.dalrorix.hardware.scope.ps5000a;

import com.dalrorix.hardware.scope.ChannelProperties;
import com.dalrorix.hardware.scope.Coupling;
import com.dalrorix.picotech.ps5000a.library.api.PS5000ACoupling;
import com.dalrorix.picotech.ps5000a.library.api.PS5000ARange;
import com.dalrorix.picotech.ps5000a.library.api.PS5000AResolution;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-channel settings for a PS5000a channel. Setters store values without checks. The capability
 * flags are constants, so every instance reports the same support.
 */
public class PS5000aChannelProperties implements ChannelProperties {

    /**
     * Reported through the is...Supported methods; changing one changes it for all channels.
     */
    private static final boolean  PROBE_ATTENUATION_SUPPORTED = false;
    private static final boolean  COUPLING_SUPPORTED = true;
    private static final boolean  RANGE_SUPPORTED = true;
    private static final boolean  INPUT_IMPEDANCE_SUPPORTED = false;
    private static final boolean  RESOLUTION_SUPPORTED = false;
    private static final boolean  OFFSET_SUPPORTED = true;

    private static final boolean  FREEFORM_IMPEDANCE_SUPPORTED = false;
    private static final boolean  FREEFORM_RANGE_SUPPORTED = false;
    private static final boolean  MAX_FREQUENCY_SUPPORTED = false;

    /**
     * These field defaults hold only until PS5000aChannel applies its own. It overwrites enabled
     * state, coupling, impedance, offset, attenuation, range and resolution.
     */
    private boolean  isDataChannel = false;
    private boolean  isTriggerChannel = false;
    private boolean  channelEnabled = false;
    private Coupling coupling       = Coupling.DC;
    private double   probeAttenuation = 0.0;
    private double   offset = 0.0;
    private double   range = PS5000ARange.R_1V.getValue();
    private double   inputImpedance = 1000000.0;
    private double   maxInputFrequency = 1000000000.0;
    private int      resolution = PS5000AResolution.bit8.getResolution();

    public boolean isDataChannel() {
        return this.isDataChannel;
    }

    public void setDataChannel(boolean dataChannel) {
        this.isDataChannel = dataChannel;
    }

    public boolean isTriggerChannel() {
        return this.isTriggerChannel;
    }

    public void setTriggerChannel(boolean triggerChannel) {
        this.isTriggerChannel = triggerChannel;
    }

    @Override
    public List<Double> getSupportedRanges() {
        List<Double> supportedRanges = new ArrayList<Double>();

        // The filter uses getValue, but the list holds getRange, in enum declaration order.
        for(PS5000ARange range : PS5000ARange.values()) {
            // Only list the ranges whose values lie between those of 100 mV and 20 V
            if(range.getValue() >= PS5000ARange.R_100MV.getValue()
               && range.getValue() <= PS5000ARange.R_20V.getValue()) {
                supportedRanges.add(range.getRange());
            }
        }

        return supportedRanges;
    }

    @Override
    public List<Double> getSupportedInputImpedances() {
        // No selectable input impedances. A new empty list is returned on each call.
        return new ArrayList<Double>();
    }

    @Override
    public List<Integer> getSupportedResolutions() {
        List<Integer> supportedResolutions = new ArrayList<Integer>();

        // Every PS5000AResolution is listed, independent of RESOLUTION_SUPPORTED.
        for(PS5000AResolution resolution : PS5000AResolution.values() ) {
            supportedResolutions.add(resolution.getResolution());
        }

        return supportedResolutions;
    }

    @Override
    public List<Coupling> getSupportedCouplings() {
        List<Coupling> supportedCouplings = new ArrayList<Coupling>();

        // Each coupling goes through toCoupling, which throws for anything but AC and DC. A new
        // PS5000ACoupling constant would make this method fail.
        for(PS5000ACoupling coupling : PS5000ACoupling.values() ) {
            supportedCouplings.add(this.toCoupling(coupling));
        }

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

    /**
     * If the channel has been enabled
     * @return Returns true if the channel is enabled
     */
    @Override
    public boolean isEnabled() {
        return this.channelEnabled;
    }

    /**
     * If the channel has been enabled
     * @param enabled  True for enabled, false otherwise
     */
    public void setEnabled(boolean enabled) {
        this.channelEnabled = enabled;
    }

    /**
     * Attenuation of the probe, so signal levels can be interpreted correctly
     *
     * @return return the attenuation as a multiplier
     */
    public double getProbeAttenuation() {
        return this.probeAttenuation;
    }

    /**
     * Attenuation of the probe, so signal levels can be interpreted correctly
     *
     * @param probeAttenuation the attenuation as a multiplier
     */
    public void setProbeAttenuation(double probeAttenuation) {
        this.probeAttenuation = probeAttenuation;
    }

    /**
     * Coupling with the scope
     *
     * @return return the coupling
     */
    public Coupling getCoupling() {
        return this.coupling;
    }

    /**
     * Coupling with the scope
     *
     * @param coupling the coupling
     */
    public void setCoupling(Coupling coupling) {
        this.coupling = coupling;
    }

    /**
     * Channel offset
     *
     * @return return the channel offset
     */
    public double getOffset() {
        return this.offset;
    }

    /**
     * Channel offset
     *
     * @param offset the offset
     */
    public void setOffset(double offset) {
        this.offset = offset;
    }

    /**
     * Channel range
     *
     * @return return the channel range
     */
    public double getRange() {
        return this.range;
    }

    /**
     * Channel range
     *
     * @param range set the channel range
     */
    public void setRange(double range) {
        this.range = range;
    }

    /**
     * Channel input impedance
     *
     * @return return the channel input impedance
     */
    public double getInputImpedance() {
        return this.inputImpedance;
    }

    /**
     * Channel input impedance
     *
     * @param inputImpedance the channel input impedance
     */
    public void setInputImpedance(double inputImpedance) {
        this.inputImpedance = inputImpedance;
    }

    /**
     * Channel maximum input frequency
     *
     * @return get the maximum frequency of the input signal
     */
    public double getMaxInputFrequency() {
        return this.maxInputFrequency;
    }

    /**
     * Channel maximum input frequency
     *
     * @param maxInputFrequency the channel max input frequency
     */
    public void setMaxInputFrequency(double maxInputFrequency) {
        this.maxInputFrequency = maxInputFrequency;
    }

    /**
     * Channel resolution
     *
     * @return return the channel resolution
     */
    public int getResolution() {
        return this.resolution;
    }

    /**
     * Channel resolution
     *
     * @param resolution the channel resolution
     */
    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    /**
     * These flags are constant. The attenuation, impedance and resolution values are still stored
     * and returned by their accessors.
     */
    public boolean isProbeAttenuationSupported() {
        return PROBE_ATTENUATION_SUPPORTED;
    }

    public boolean isCouplingSupported() {
        return COUPLING_SUPPORTED;
    }

    public boolean isRangeSupported() {
        return RANGE_SUPPORTED;
    }

    public boolean isInputImpedanceSupported() {
        return INPUT_IMPEDANCE_SUPPORTED;
    }

    public boolean isResolutionSupported() {
        return RESOLUTION_SUPPORTED;
    }

    /**
     * Reverse of PS5000aAcquisition.getPicoCoupling. Unmapped values raise an unchecked exception,
     * not PS5000APicoException.
     */
    private Coupling toCoupling(PS5000ACoupling coupling) {
        Coupling scopeCoupling;
        switch(coupling) {
            case AC_COUPLING: {
                scopeCoupling= Coupling.AC;
                break;
            }
            case DC_COUPLING: {
                scopeCoupling = Coupling.DC;
                break;
            }
            default: {
                throw new RuntimeException("Coupling " + coupling + "not supported");
            }
        }

        return scopeCoupling;
    }

    /**
     * Logic signals are not supported, and these setters ignore their input.
     */
    @Override
    public void setSupportedLogicSignals(List<String> supportedLogicSignals) {
    }

    @Override
    public String getLogicSignal() {
        return "";
    }

    @Override
    public void setLogicSignal(String logicSignal) {

    }

    @Override
    public boolean isLogicSignalSupported() {
        return false;
    }

    /**
     * Returns null, unlike the other getSupported methods, which return lists, so callers must
     * check for null.
     */
    @Override
    public List<String> getSupportedLogicSignals() {
        return null;
    }
}
