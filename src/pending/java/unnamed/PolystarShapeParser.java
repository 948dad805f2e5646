/*
 * Reads a Lottie polystar shape from JSON into a PolystarShape, mapping ten keys to fields by
 * their index in NAMES. The caller must already have entered the object, because names are read
 * without beginObject or endObject. Missing keys leave their field null, or hidden false, and the
 * values go straight to the constructor. Position is read as a possibly split path, and the type
 * comes from an integer code.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class PolystarShapeParser {
  private static final JsonReader.Options NAMES = JsonReader.Options.of(
      "", "", "", "", "", "",
      "", "", "", "");

  private PolystarShapeParser() {
  }

  static PolystarShape parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    PolystarShape.Type type = null;
    AnimatableFloatValue pointsAnimation = null;
    AnimatableValue<PointF, PointF> position = null;
    AnimatableFloatValue rotationAnimation = null;
    AnimatableFloatValue outerRadiusAnimation = null;
    AnimatableFloatValue innerRadiusAnimation = null;
    AnimatableFloatValue outerRoundednessAnimation = null;
    AnimatableFloatValue innerRoundednessAnimation = null;
    boolean hidden = false;

    // Each key is handled as it appears, so JSON order does not matter; a repeated key keeps its
    // last value.
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          type = PolystarShape.Type.forValue(reader.nextInt());
          break;
        case 2:
          // Points, rotation and both roundness values use the parseFloat overload with false,
          // while both radii use the two-argument overload.
          pointsAnimation = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 3:
          position = AnimatablePathValueParser.parseSplitPath(reader, composition);
          break;
        case 4:
          rotationAnimation = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 5:
          outerRadiusAnimation = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 6:
          outerRoundednessAnimation = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 7:
          innerRadiusAnimation = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 8:
          innerRoundednessAnimation = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 9:
          hidden = reader.nextBoolean();
          break;
        default:
          // Unknown keys are skipped along with their values.
          reader.skipName();
          reader.skipValue();
      }
    }

    // Inner radius is passed before outer radius, and inner roundness before outer roundness,
    // which is the reverse of their key indexes above.
    return new PolystarShape(name, type, pointsAnimation, position, rotationAnimation,
        innerRadiusAnimation, outerRadiusAnimation, innerRoundednessAnimation,
        outerRoundednessAnimation, hidden);
  }
}
