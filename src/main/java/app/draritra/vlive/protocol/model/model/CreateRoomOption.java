/*
 * Holds a room-creation option as a type string and a description string, and lets Android pass it
 * between components through a Parcel. writeToParcel writes the two strings, and CREATOR calls the
 * Parcel constructor to read them back.
 */
package app.draritra.vlive.protocol.model.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateRoomOption implements Parcelable {
    public static final Parcelable.Creator<CreateRoomOption> CREATOR = new Parcelable.Creator<CreateRoomOption>() {
        @Override
        public CreateRoomOption createFromParcel(Parcel in) {
            return new CreateRoomOption(in);
        }

        @Override
        public CreateRoomOption[] newArray(int size) {
            return new CreateRoomOption[size];
        }
    };
    
    public String type;
    public String description;
    
    public CreateRoomOption(String type, String description) {
        this.type = type;
        this.description = description;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, type then description, must match the read order in the Parcel
        // constructor, or the two values come back swapped.
        dest.writeString(this.type);
        dest.writeString(this.description);
    }

    public CreateRoomOption(Parcel in) {
        this.type = in.readString();
        this.description = in.readString();
    }

}
