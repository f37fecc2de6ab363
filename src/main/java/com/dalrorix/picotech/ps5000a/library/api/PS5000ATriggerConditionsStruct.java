/*
 * Defines a JNA structure for a trigger-conditions record made of seven int fields, each holding a
 * PS5000ATriggerState code. Every field starts at the don't-care code (0), so any source left
 * unset imposes no condition. JNA lays the fields out in the order getFieldOrder returns, and
 * ALIGN_NONE packs them with no padding.
 */
package com.dalrorix.picotech.ps5000a.library.api;

import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

public class PS5000ATriggerConditionsStruct extends Structure {
    public int channelA =  PS5000ATriggerState.CONDITION_DONT_CARE.getValue();
    public int channelB = PS5000ATriggerState.CONDITION_DONT_CARE.getValue();
    public int channelC = PS5000ATriggerState.CONDITION_DONT_CARE.getValue();
    public int channelD = PS5000ATriggerState.CONDITION_DONT_CARE.getValue();
    public int external = PS5000ATriggerState.CONDITION_DONT_CARE.getValue();
    public int aux = PS5000ATriggerState.CONDITION_DONT_CARE.getValue();
    public int pulseWidthQualifier = PS5000ATriggerState.CONDITION_DONT_CARE.getValue();

    public PS5000ATriggerConditionsStruct() {
        // Packed layout, no padding between fields.
        super(null, Structure.ALIGN_NONE);
    }

    @Override
    protected List<String> getFieldOrder() {
        // JNA matches these strings to the public field names, so renaming a field without
        // updating its string here breaks the mapping to native memory.
        List<String> fields = new ArrayList<String>();
        fields.add("channelA");
        fields.add("channelB");
        fields.add("channelC");
        fields.add("channelD");
        fields.add("external");
        fields.add("aux");
        fields.add("pulseWidthQualifier");
        return fields;
    }
}
