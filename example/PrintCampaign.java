/*
 * Turns the JSON file at args[0] into text, then an org.json JSONObject, then a
 * UnifiedCampaignModel, and prints each getter in a fixed order, with one indented block per
 * location. Only locals are involved. Any failure (no argument, unreadable file, text that is not
 * a JSON object) leaves main as an exception rather than being handled.
 */
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;

import ly.warp.sdk.io.models.UnifiedCampaignModel;

/**
 * A caller's part: reads the campaign JSON file named on the command line, builds the model from
 * it and prints the campaign's fields and each location's.
 */
public class PrintCampaign {

    public static void main(String[] args) throws Exception {
        // The bytes are decoded as UTF-8 explicitly, so non-ASCII titles and addresses read the
        // same whatever the platform default charset is. With no argument, args[0] throws
        // ArrayIndexOutOfBoundsException.
        String json = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8);
        // The JSONObject constructor throws JSONException if the text is not a single JSON object,
        // so the model only ever sees parsed input.
        UnifiedCampaignModel campaign = new UnifiedCampaignModel(new JSONObject(json));

        System.out.println("Campaign " + campaign.getId() + ": " + campaign.getTitle());
        System.out.println("  affiliatedId:     " + campaign.getAffiliatedId());
        System.out.println("  shortDescription: " + campaign.getShortDescription());
        System.out.println("  longDescription:  " + campaign.getLongDescription());
        System.out.println("  logoImagePath:    " + campaign.getLogoImagePath());
        System.out.println("  bigLogoImagePath: " + campaign.getBigLogoImagePath());
        System.out.println("  dayText:          " + campaign.getDayText());
        System.out.println("  imagePath:        " + campaign.getImagePath());
        System.out.println("  bigImagePath:     " + campaign.getBigImagePath());
        System.out.println("  markerImagePath:  " + campaign.getMarkerImagePath());
        System.out.println("  details:          " + campaign.getDetails());
        System.out.println("  position:         " + campaign.getPosition());
        System.out.println("  days:             " + campaign.getDays());
        System.out.println("  isHot:            " + campaign.isHot());
        // This size call is safe for a file without a usable "locations" key, because the model
        // then holds an empty list, as the tests check.
        System.out.println("  locations:        " + campaign.getLocations().size());

        for (UnifiedCampaignModel.UnifiedCampaignLocation location : campaign.getLocations()) {
            System.out.println("  Location " + location.getId() + ": " + location.getTitle());
            // For an entry lacking these keys, the line still prints: strings come out empty and
            // the road number as 0.
            System.out.println("    address:      " + location.getAddress() + ", " + location.getMunicipality()
                    + " (road number " + location.getRoadNumber() + ")");
            System.out.println("    telephone:    " + location.getTelephone());
            System.out.println("    afiliateId:   " + location.getAfiliateId());
            System.out.println("    url:          " + location.getUrl());
            System.out.println("    logoImage:    " + location.getLogoImage());
            System.out.println("    pinLogoImage: " + location.getPinLogoImage());
            // Missing coordinates print as 0.0, 0.0, which cannot be told apart from a real point
            // at that position.
            System.out.println("    coordinates:  " + location.getLatitude() + ", " + location.getLongitude());
        }
    }
}
