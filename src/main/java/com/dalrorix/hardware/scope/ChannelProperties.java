/*
 * Each setting comes with a getter and a setter. Most settings also have an isXSupported flag, and
 * ranges, input impedances, logic signals, resolutions and couplings also come with a list of
 * supported values. A caller should check these before calling the setter. Of those lists, only
 * the logic signals can be set.
 */
package com.dalrorix.hardware.scope;

import java.util.List;

/**
 * Settings of one channel, with the values the device supports for them.
 */
public interface ChannelProperties {

    boolean isDataChannel();

    void setDataChannel(boolean dataChannel);

    boolean isTriggerChannel();

    void setTriggerChannel(boolean triggerChannel);

    /**
     * For an opened 2204A, the session test expects 20.0 down to 0.05, largest first.
     */
    List<Double> getSupportedRanges();

    List<Double> getSupportedInputImpedances();

    List<String> getSupportedLogicSignals();

    void setSupportedLogicSignals(List<String> supportedLogicSignals);

    List<Integer> getSupportedResolutions();

    List<Coupling> getSupportedCouplings();

    boolean isOffsetSupported();

    boolean isMaxFrequencySupported();

    boolean isFreeformRangeSupported();

    boolean isFreeformInputImpedanceSupported();

    boolean isEnabled();

    /**
     * The host and the session test enable a channel before acquire, then read that channel's
     * data.
     */
    void setEnabled(boolean enabled);

    double getProbeAttenuation();

    void setProbeAttenuation(double probeAttenuation);

    Coupling getCoupling();

    void setCoupling(Coupling coupling);

    double getOffset();

    void setOffset(double offset);

    double getRange();

    void setRange(double range);

    double getInputImpedance();

    void setInputImpedance(double inputImpedance);

    double getMaxInputFrequency();

    void setMaxInputFrequency(double maxInputFrequency);

    int getResolution();

    void setResolution(int resolution);

    boolean isProbeAttenuationSupported();

    boolean isCouplingSupported();

    boolean isRangeSupported();

    boolean isInputImpedanceSupported();

    boolean isResolutionSupported();

    String getLogicSignal();

    void setLogicSignal(String logicSignal);

    boolean isLogicSignalSupported();
}
