/*
 * Keyframe animation over Lottie DocumentData text values; its text keyframe is built from the
 * inherited documentData field.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentDataKeyframeAnimation extends BaseDocumentDataKeyframeAnimation<DocumentData, DocumentData> {

    public DocumentDataKeyframeAnimation(List<Keyframe<DocumentData>> keyframes) {
        super(keyframes);
    }

    @Override
    public TextKeyframe createTextKeyframe() {
        return new TextKeyframe(documentData);
    }
}
