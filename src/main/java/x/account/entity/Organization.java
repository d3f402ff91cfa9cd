/*
 * Holds a company's id and name as Gson reads them. The value equality lets instances from
 * separate responses be compared or used in sets.
 */
package x.account.entity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * A company the user belongs to or may join.
 */
public class Organization implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final Organization that = (Organization) o;
        // Both fields must match, so two records with the same id but different names are not
        // equal. The getClass check keeps a subclass from ever being equal.
        return Objects.equals(id, that.id) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }

    @NonNull
    @Override
    public String toString() {
        return "Organization{id='" + id + "', name='" + name + "'}";
    }
}
