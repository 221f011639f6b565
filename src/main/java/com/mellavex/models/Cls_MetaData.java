package com.mellavex.models;

import b.a.a.e;
import b.a.a.h;

import java.util.Hashtable;

/**
 * Exposes nine string fields by index 0 to 8. All three a overloads must use the same index order,
 * and a() must equal the number of cases.
 */
public class Cls_MetaData implements e {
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
    public Object a(int index) {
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
    public int a() {
        return 9;
    }

    @Override
    public void a(int index, Hashtable hashtable, h info) {
        // Each index gets a fixed name here. The name at index n must describe the field that is
        // read and written at index n.
        switch (index)
        {
            case 0:info.l=h.b;
                info.h="UserName";break;
            case 1:info.l=h.b;
                info.h="Password";break;
            case 2:info.l=h.b;
                info.h="MID_VerNumber";break;
            case 3:info.l=h.b;
                info.h="Device_IMEI";break;
            case 4:info.l=h.b;
                info.h="Device_MAC";break;
            case 5:info.l=h.b;
                info.h="Device_Model";break;
            case 6:info.l=h.b;
                info.h="Device_Name";break;
            case 7:info.l=h.b;
                info.h="Device_Brand";break;
            case 8:info.l=h.b;
                info.h= "hashKey";break;
        }
    }

    @Override
    public void a(int index, Object value) {
        switch (index)
        {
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
