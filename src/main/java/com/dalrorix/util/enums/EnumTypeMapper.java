/*
 * Lets a JNA mapping convert JnaEnum types through EnumConverter, registered once in the
 * constructor.
 */
package com.dalrorix.util.enums;

import com.sun.jna.DefaultTypeMapper;

public class EnumTypeMapper extends DefaultTypeMapper {

    public EnumTypeMapper() {
        this.addTypeConverter(JnaEnum.class, new EnumConverter());
    }
}
