package com.mellavex.models;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

import java.util.Hashtable;

/**
 * Index order is state, errLog, errMsg, forceUpdateStudentState, lastSTStateId. This differs from
 * the constructor, which takes errMsg before errLog.
 */
public class Cls_Result implements KvmSerializable{
    public int state;
    public String errMsg;
    public String errLog;
    public boolean forceUpdateStudentState;
    public String lastSTStateId;

    public Cls_Result(int state, String errMsg, String errLog,boolean forceUpdateStudentState,String lastSTStateId) {
        this.state = state;
        this.errMsg = errMsg;
        this.errLog = errLog;
        this.forceUpdateStudentState=forceUpdateStudentState;
        this.lastSTStateId=lastSTStateId;
    }

    @Override
    public Object getProperty(int paramInt) {
        Object localObject = null;
        switch (paramInt) {
            case 0:
                localObject = Integer.valueOf(this.state);
                break;
            case 1:
                localObject = this.errLog;
                break;
            case 2:
                localObject = this.errMsg;
                break;
            case 3:
                localObject = forceUpdateStudentState;
                break;
            case 4:
                localObject=lastSTStateId;
            default:
                break;
        }
        return localObject;
    }

    @Override
    public int getPropertyCount() {
        return 5;
    }

    @Override
    public void getPropertyInfo(int paramInt, Hashtable paramHashtable, PropertyInfo info) {
        switch (paramInt) {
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
    public void setProperty(int paramInt, Object paramObject) {
        switch (paramInt) {
            case 0:
                this.state = Integer.parseInt(String.valueOf(paramObject));
                break;
            case 1:
                this.errLog = String.valueOf(paramObject);
                break;
            case 2:
                this.errMsg = String.valueOf(paramObject);
                break;
            case 3:
                this.forceUpdateStudentState=Boolean.parseBoolean(paramObject.toString());
                break;
            case 4:
                this.lastSTStateId=String.valueOf(paramObject);
            default:
                break;
        }
    }
}
