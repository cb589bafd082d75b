/*
 * Stand-in for the payment SDK's PaymentEntity, which no registry serves: a bank as the bank list
 * shows it, with only the members the app calls. Written for this project.
 */
package com.payumoney.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentEntity implements Parcelable {

    public static final Creator<PaymentEntity> CREATOR = new Creator<PaymentEntity>() {
        @Override
        public PaymentEntity createFromParcel(Parcel in) {
            return new PaymentEntity(in.readString());
        }

        @Override
        public PaymentEntity[] newArray(int size) {
            return new PaymentEntity[size];
        }
    };

    private final String name;

    public PaymentEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
