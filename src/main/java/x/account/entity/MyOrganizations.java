/*
 * Holds two lists of organizations, one for the user's joined organizations and one for those not
 * joined, decoded by Gson from the "joincompanies" and "nojoincompanies" keys. Equality, hashing
 * and text form all cover both lists together, so two decodings of the same payload compare equal.
 */
package x.account.entity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class MyOrganizations implements Serializable {

    /**
     * 已加入的单位列表
     */
    @SerializedName(value = "joincompanies")
    private List<Organization> joined;

    /**
     * 未加入的单位列表
     */
    @SerializedName(value = "nojoincompanies")
    private List<Organization> notJoin;


    /**
     * Gson leaves this list null when the key is absent from the JSON, so callers must check for
     * null before iterating.
     */
    public List<Organization> getJoined() {
        return joined;
    }

    public void setJoined(List<Organization> joined) {
        this.joined = joined;
    }

    public List<Organization> getNotJoin() {
        return notJoin;
    }

    public void setNotJoin(List<Organization> notJoin) {
        this.notJoin = notJoin;
    }

    /**
     * Both lists are compared in order by element equality, so the same organizations in a
     * different order are not equal. Two null lists match each other.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final MyOrganizations that = (MyOrganizations) o;
        return Objects.equals(joined, that.joined) &&
                Objects.equals(notJoin, that.notJoin);
    }

    @Override
    public int hashCode() {
        return Objects.hash(joined, notJoin);
    }

    @Override
    @NonNull
    public String toString() {
        return "MyOrganizations{" +
                "joined=" + joined +
                ", notJoin=" + notJoin +
                '}';
    }
}
