/*
 * Holds a login name, password, version number and device details as nine public strings, and
 * hands them to ksoap2 through KvmSerializable. ksoap2 reads and writes the fields by index:
 * getPropertyInfo gives each index its wire name and string type, getProperty supplies the value
 * to send, and setProperty stores a value read back.
 */
package com.mellavex.models;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

import java.util.Hashtable;

/**
 * Exposes nine string fields by index 0 to 8. getProperty, getPropertyInfo and setProperty must use
 * the same index order, and getPropertyCount() must equal the number of cases.
 */
public class Cls_MetaData implements KvmSerializable {
    public String userName;
    public String password;
    public String verNumber;
    public String deviceImei;
    public String deviceMac;
    public String deviceModel;
    public String deviceName;
    public String deviceBrand;
    public String hashKey;

    @Override
    public Object getProperty(int index) {
        // An index outside 0 to 8 matches no case and returns null.
        Object value=null;
        switch (index)
        {
            case 0:value=userName;break;
            case 1:value=password;break;
            case 2:value=verNumber;break;
            case 3:value=deviceImei;break;
            case 4:value=deviceMac;break;
            case 5:value=deviceModel;break;
            case 6:value=deviceName;break;
            case 7:value=deviceBrand;break;
            case 8:value= hashKey;break;
        }
        return value;
    }

    @Override
    public int getPropertyCount() {
        return 9;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        // An index outside 0 to 8 leaves info unchanged.
        switch (index)
        {
            case 0:info.type=PropertyInfo.STRING_CLASS;
                info.name="UserName";break;
            case 1:info.type=PropertyInfo.STRING_CLASS;
                info.name="Password";break;
            case 2:info.type=PropertyInfo.STRING_CLASS;
                // Wire names differ from field names: index 2 holds verNumber but is sent as
                // "MID_VerNumber".
                info.name="MID_VerNumber";break;
            case 3:info.type=PropertyInfo.STRING_CLASS;
                info.name="Device_IMEI";break;
            case 4:info.type=PropertyInfo.STRING_CLASS;
                info.name="Device_MAC";break;
            case 5:info.type=PropertyInfo.STRING_CLASS;
                info.name="Device_Model";break;
            case 6:info.type=PropertyInfo.STRING_CLASS;
                info.name="Device_Name";break;
            case 7:info.type=PropertyInfo.STRING_CLASS;
                info.name="Device_Brand";break;
            case 8:info.type=PropertyInfo.STRING_CLASS;
                // Unlike the other wire names this one is lower-case, so it goes out exactly as
                // "hashKey".
                info.name= "hashKey";break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
        switch (index)
        {
            // Each cast throws ClassCastException for a value that is not a String; null is stored
            // as null.
            case 0:userName =(String)value;break;
            case 1:password =(String)value;break;
            case 2:verNumber =(String)value;break;
            case 3:deviceImei =(String)value;break;
            case 4:deviceMac =(String)value;break;
            case 5:deviceModel =(String)value;break;
            case 6:deviceName =(String)value;break;
            case 7:deviceBrand =(String)value;break;
            case 8:hashKey = (String) value;break;
        }
    }
}
