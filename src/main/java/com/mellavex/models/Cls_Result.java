/*
 * Carries one call result: a state code, an error message and log, a force-update flag and a last
 * state id. These map to ksoap2 properties by index 0 to 4, and getProperty, getPropertyInfo and
 * setProperty must keep that same order, with getPropertyCount returning 5.
 */
package com.mellavex.models;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

import java.util.Hashtable;

public class Cls_Result implements KvmSerializable{
    public int state;
    public String errMsg;
    public String errLog;
    public boolean forceUpdateStudentState;
    public String lastSTStateId;

    /**
     * The arguments put errMsg before errLog, but the property indexes put ErrLog at 1 and ErrMsg
     * at 2.
     */
    public Cls_Result(int state, String errMsg, String errLog,boolean forceUpdateStudentState,String lastSTStateId) {
        this.state = state;
        this.errMsg = errMsg;
        this.errLog = errLog;
        this.forceUpdateStudentState=forceUpdateStudentState;
        this.lastSTStateId=lastSTStateId;
    }

    @Override
    public Object getProperty(int index) {
        Object value = null;
        switch (index) {
            case 0:
                // The int is boxed so the value matches the INTEGER_CLASS type given for index 0.
                value = Integer.valueOf(this.state);
                break;
            case 1:
                value = this.errLog;
                break;
            case 2:
                value = this.errMsg;
                break;
            case 3:
                value = forceUpdateStudentState;
                break;
            case 4:
                value=lastSTStateId;
            default:
                break;
        }
        return value;
    }

    @Override
    public int getPropertyCount() {
        return 5;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "State";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ErrLog";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ErrMsg";
                break;
            case 3:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "ForceUpdateStudentState";
                break;
            case 4:
                info.type=PropertyInfo.STRING_CLASS;
                info.name="LastSTState_ID";
            default:
                break;

        }
    }

    @Override
    public void setProperty(int index, Object value) {
        switch (index) {
            case 0:
                // Going through String.valueOf lets both an Integer and numeric text parse. Null
                // or non-numeric text throws NumberFormatException.
                this.state = Integer.parseInt(String.valueOf(value));
                break;
            case 1:
                // A null value is stored as the text "null", not as null.
                this.errLog = String.valueOf(value);
                break;
            case 2:
                this.errMsg = String.valueOf(value);
                break;
            case 3:
                // parseBoolean gives true only for "true" in any letter case, so "1" gives false.
                // A null value throws NullPointerException.
                this.forceUpdateStudentState=Boolean.parseBoolean(value.toString());
                break;
            case 4:
                this.lastSTStateId=String.valueOf(value);
            default:
                break;
        }
    }
}
