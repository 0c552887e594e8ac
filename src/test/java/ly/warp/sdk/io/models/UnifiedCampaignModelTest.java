/*
 * JUnit 4 tests fix the behaviour of UnifiedCampaignModel on four routes: reading a JSONObject,
 * the no-argument constructor, a Java serialization round trip, and a null JSONObject. The full
 * CAMPAIGN fixture serves the parse and serialization tests. Small inline JSON probes missing
 * keys, type conversion, odd "locations" values and non-object entries. Each test builds its own
 * model, so the tests share no mutable state and need no run order.
 */
package ly.warp.sdk.io.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;

import ly.warp.sdk.io.models.UnifiedCampaignModel.UnifiedCampaignLocation;

public class UnifiedCampaignModelTest {

    /**
     * The fixture fills every campaign key and gives two locations: a complete first one and a
     * second with only id and title. This lets tests check a full entry and the array order.
     */
    static final String CAMPAIGN = "{\"id\":\"c-42\",\"title\":\"Summer fuel\",\"affiliatedId\":\"aff-7\","
            + "\"shortDescription\":\"short\",\"longDescription\":\"long\",\"logoImagePath\":\"logo\","
            + "\"bigLogoImagePath\":\"bigLogo\",\"dayText\":\"Mondays\",\"imagePath\":\"image\","
            + "\"bigImagePath\":\"bigImage\",\"markerImagePath\":\"marker\",\"details\":\"details\","
            + "\"position\":3,\"days\":14,\"isHot\":true,\"locations\":["
            + "{\"id\":\"L1\",\"title\":\"Kifisias 12\",\"address\":\"Kifisias 12\",\"municipality\":\"Marousi\","
            + "\"telephone\":\"210\",\"afiliateId\":\"aff-7\",\"url\":\"url1\",\"logoImage\":\"logo1\","
            + "\"pinLogoImage\":\"pin1\",\"roadNumber\":12,\"latitude\":38.05,\"longitude\":23.81},"
            + "{\"id\":\"L2\",\"title\":\"Syngrou 200\"}]}";

    @Test
    public void readsEveryFieldAndTheLocationsInOrder() {
        UnifiedCampaignModel model = new UnifiedCampaignModel(new JSONObject(CAMPAIGN));

        assertEquals("c-42", model.getId());
        assertEquals("Summer fuel", model.getTitle());
        assertEquals("aff-7", model.getAffiliatedId());
        assertEquals("short", model.getShortDescription());
        assertEquals("long", model.getLongDescription());
        assertEquals("logo", model.getLogoImagePath());
        assertEquals("bigLogo", model.getBigLogoImagePath());
        assertEquals("Mondays", model.getDayText());
        assertEquals("image", model.getImagePath());
        assertEquals("bigImage", model.getBigImagePath());
        assertEquals("marker", model.getMarkerImagePath());
        assertEquals("details", model.getDetails());
        assertEquals(3, model.getPosition());
        assertEquals(14, model.getDays());
        assertTrue(model.isHot());

        assertEquals(2, model.getLocations().size());
        UnifiedCampaignLocation first = model.getLocations().get(0);
        assertEquals("L1", first.getId());
        assertEquals("Kifisias 12", first.getTitle());
        assertEquals("Kifisias 12", first.getAddress());
        assertEquals("Marousi", first.getMunicipality());
        assertEquals("210", first.getTelephone());
        assertEquals("aff-7", first.getAfiliateId());
        assertEquals("url1", first.getUrl());
        assertEquals("logo1", first.getLogoImage());
        assertEquals("pin1", first.getPinLogoImage());
        assertEquals(12, first.getRoadNumber());
        // A delta of 0.0 demands exact equality; this holds because the parsed 38.05 and the
        // literal are the same double.
        assertEquals(38.05, first.getLatitude(), 0.0);
        assertEquals(23.81, first.getLongitude(), 0.0);
        // Only the id of the second entry is checked, to confirm that locations keep the array's
        // order.
        assertEquals("L2", model.getLocations().get(1).getId());
    }

    @Test
    public void makesACampaignInCodeWithDefaultsAndALiveLocationList() {
        // The no-argument constructor gives empty strings, zeros, false and a non-null empty list.
        // Compare the null-JSON case below, which leaves nulls.
        UnifiedCampaignModel model = new UnifiedCampaignModel();
        assertEquals("", model.getId());
        assertEquals("", model.getDetails());
        assertEquals(0, model.getDays());
        assertFalse(model.isHot());
        assertTrue(model.getLocations().isEmpty());

        model.setTitle("Winter tyres");
        // UnifiedCampaignLocation is an inner (non-static) class, so it needs an enclosing model
        // instance, written as model.new. Its no-argument constructor also defaults strings to "".
        UnifiedCampaignLocation location = model.new UnifiedCampaignLocation();
        assertEquals("", location.getAddress());
        location.setId("L9");
        // Adding through the getter changes the model itself. The assertSame below confirms the
        // list holds this exact object, so getLocations returns the model's own list.
        model.getLocations().add(location);

        assertEquals("Winter tyres", model.getTitle());
        assertEquals(1, model.getLocations().size());
        assertSame(location, model.getLocations().get(0));
    }

    @Test
    public void aCampaignWithLocationsIsWrittenAndReadBack() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes and flushes the stream before toByteArray is read; reading
        // earlier could see incomplete bytes. Writing succeeds only if the model and its inner
        // locations, which also carry their enclosing model, are serializable.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new UnifiedCampaignModel(new JSONObject(CAMPAIGN)));
        }
        UnifiedCampaignModel model = (UnifiedCampaignModel) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();

        // After reading back, the test spot-checks one value of each kind: string, int, boolean, a
        // nested string and a nested double.
        assertEquals("c-42", model.getId());
        assertEquals("marker", model.getMarkerImagePath());
        assertEquals(14, model.getDays());
        assertTrue(model.isHot());
        assertEquals(2, model.getLocations().size());
        assertEquals("Marousi", model.getLocations().get(0).getMunicipality());
        assertEquals(38.05, model.getLocations().get(0).getLatitude(), 0.0);
        assertEquals("L2", model.getLocations().get(1).getId());
    }

    @Test
    public void missingKeysFallBackAndOtherTypesAreConverted() {
        // Each value here has a different JSON type from the fixture: numeric id 42 comes back as
        // the string "42", and position 2.9 becomes 2 and roadNumber 7.5 becomes 7. These are
        // truncated toward zero, not rounded, which would give 3 for 2.9.
        UnifiedCampaignModel model = new UnifiedCampaignModel(
                new JSONObject("{\"id\":42,\"position\":2.9,\"locations\":[{\"roadNumber\":7.5}]}"));

        assertEquals("42", model.getId());
        assertEquals("", model.getTitle());
        assertEquals(2, model.getPosition());
        assertEquals(0, model.getDays());
        assertFalse(model.isHot());
        UnifiedCampaignLocation location = model.getLocations().get(0);
        // Keys missing inside a location fall back like campaign keys: "" for strings, 0.0 for
        // coordinates.
        assertEquals("", location.getId());
        assertEquals(7, location.getRoadNumber());
        assertEquals(0.0, location.getLatitude(), 0.0);
    }

    @Test
    public void absentNonArrayOrEmptyLocationsGiveAnEmptyList() {
        // Three inputs are tried: no key, the key mapped to a string, and an empty array. Each
        // must give an empty, non-null list. The JSON text is the assertion message, so a failure
        // names its case.
        for (String json : new String[] {"{}", "{\"locations\":\"L1\"}", "{\"locations\":[]}"}) {
            ArrayList<UnifiedCampaignLocation> locations = new UnifiedCampaignModel(new JSONObject(json)).getLocations();
            assertTrue(json, locations.isEmpty());
        }
    }

    @Test
    public void anEntryThatIsNotAnObjectBecomesAnEmptyLocationInPlace() {
        // The bare string "L2" is kept as an entry at index 1 rather than dropped, so later
        // indexes still match the array.
        UnifiedCampaignModel model = new UnifiedCampaignModel(
                new JSONObject("{\"locations\":[{\"id\":\"L1\"},\"L2\",{\"id\":\"L3\"}]}"));

        assertEquals(3, model.getLocations().size());
        assertEquals("L1", model.getLocations().get(0).getId());
        // That placeholder's id is null, not "", so it does not get the string defaults of the
        // no-argument location constructor. Its double fields still read 0.0.
        assertNull(model.getLocations().get(1).getId());
        assertEquals(0.0, model.getLocations().get(1).getLongitude(), 0.0);
        assertEquals("L3", model.getLocations().get(2).getId());
    }

    @Test
    public void aNullJsonObjectLeavesJavaDefaults() {
        // The cast sends the null to the JSONObject constructor. Nothing is then assigned, so
        // strings and the list stay null and primitives stay 0 and false.
        UnifiedCampaignModel model = new UnifiedCampaignModel((JSONObject) null);

        assertNull(model.getId());
        assertNull(model.getLocations());
        assertEquals(0, model.getPosition());
        assertFalse(model.isHot());
    }
}
