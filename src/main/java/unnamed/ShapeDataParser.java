/*
 * Reads one Lottie shape path from JSON into ShapeData: a start point, a closed flag and one cubic
 * segment for each pair of consecutive vertices. The object may arrive wrapped in a one-element
 * array. Keys are matched by their index in NAMES. The vertex list and both tangent lists are
 * scaled as they are read. Tangents are stored relative to their vertex, so each is added to its
 * vertex to get an absolute control point.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements ValueParser<ShapeData> {
  /**
   * Shared stateless instance; the private constructor makes this the only one.
   */
  public static final ShapeDataParser INSTANCE = new ShapeDataParser();

  private static final JsonReader.Options NAMES = JsonReader.Options.of(
      "", "", "", "");

  private ShapeDataParser() {
  }

  @Override public ShapeData parse(JsonReader reader, float scale) throws IOException {
    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      reader.beginArray();
    }

    reader.beginObject();

    boolean closed = false;
    List<PointF> pointsArray = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          closed = reader.nextBoolean();
          break;
        case 1:
          pointsArray = JsonUtils.jsonToPoints(reader, scale);
          break;
        case 2:
          inTangents = JsonUtils.jsonToPoints(reader, scale);
          break;
        case 3:
          outTangents = JsonUtils.jsonToPoints(reader, scale);
          break;
        default:
          // Unknown keys are skipped along with their values, so extra fields do not stop parsing.
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    if (reader.peek() == JsonReader.Token.END_ARRAY) {
      reader.endArray();
    }

    // All three lists are required, while the closed flag defaults to false.
    if (pointsArray == null || inTangents == null || outTangents == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }

    // With no vertices, the result is an open shape at the origin with no segments.
    if (pointsArray.isEmpty()) {
      return new ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
    }
    int length = pointsArray.size();
    PointF firstPoint = pointsArray.get(0);
    List<CubicCurveData> curves = new ArrayList<>(length);
    // Example: three vertices give two segments, from vertex 0 to 1 and from 1 to 2. Each
    // segment's first control point is the previous vertex plus its out tangent, and the second is
    // the current vertex plus its in tangent. A tangent list shorter than the vertex list throws
    // IndexOutOfBoundsException.
    for (int i = 1; i < length; i++) {
      PointF point = pointsArray.get(i);
      PointF previousPoint = pointsArray.get(i - 1);

      PointF cp1 = outTangents.get(i - 1);
      PointF cp2 = inTangents.get(i);
      PointF vertex = MiscUtils.addPoints(previousPoint, cp1);
      PointF cp1New = MiscUtils.addPoints(point, cp2);
      curves.add(new CubicCurveData(vertex, cp1New, point));
    }
    // The closing segment runs from the last vertex back to the first, using the last out tangent
    // and the first in tangent.
    if (closed) {
      PointF point = pointsArray.get(0);
      PointF previousPoint = pointsArray.get(length - 1);

      PointF cp1 = outTangents.get(length - 1);
      PointF cp2 = inTangents.get(0);
      PointF vertex = MiscUtils.addPoints(previousPoint, cp1);
      PointF cp1New = MiscUtils.addPoints(point, cp2);
      curves.add(new CubicCurveData(vertex, cp1New, point));
    }
    return new ShapeData(firstPoint, closed, curves);
  }
}
