/*
 * Builds an ObjectBox data model in code and hands it to a BoxStoreBuilder. buildModel creates a
 * ModelBuilder and records the highest entity, index and relation ids. It then calls four helpers
 * on that shared builder, each adding one entity with typed properties and their (id, uid) pairs,
 * and serializes the result to bytes. createBoxStoreBuilder passes those bytes to a new
 * BoxStoreBuilder and registers four entity-info objects, so the bytes and those objects must
 * describe the same entities. Each entity and property name is whatever StringDecoder.decryptLabel
 * returns when the model is built.
 */
package com.wk.callmodule.data.model;

import com.wp.host.StringDecoder;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.PropertyType;

/**
 * Has no fields or instance members; both entry points are static, and only createBoxStoreBuilder
 * is public.
 */
public class ObjectBoxModel {
   /**
    * Builds a fresh ModelBuilder on each call, so repeated calls produce independent byte arrays.
    * Every helper must run before build(), since the returned bytes hold only what was added to
    * the builder up to that point.
    */
   private static byte[] buildModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Must name the highest entity defined below: id 4 with the same uid that
        // defineThirteenPropertyEntity passes to id(4, ...). Adding a fifth entity means raising
        // this to 5 with that entity's uid.
        modelBuilder.lastEntityId(4, 2718717038781565460L);
        // Zero id and uid here and on the next line: no helper declares an index or a relation.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
      // Entities are added in id order 1, 2, 3, 4, though the helpers are declared in a different
      // order in the class.
      defineSevenPropertyEntity(modelBuilder);
      defineElevenPropertyEntity(modelBuilder);
      defineFortySixPropertyEntity(modelBuilder);
      defineThirteenPropertyEntity(modelBuilder);

        return modelBuilder.build();
    }

    /**
     * Defines entity id 4 with thirteen properties, ids 1 to 13. Unlike the other three helpers,
     * it sets no entity flags. Its flag-1 property is the Long at id 3 rather than id 1.
     */
    private static void defineThirteenPropertyEntity(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity(StringDecoder.decryptLabel(""));
    // lastPropertyId repeats the id and uid of the final property, (13, 8972355171083571446). The
    // two must stay in step whenever a property is added.
    entityBuilder.id(4,2718717038781565460L)
     .lastPropertyId(13,8972355171083571446L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Int)
        .id(1, 7761827086013348272L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
        .id(2, 8506747083696459754L);
    // In ObjectBox, property flag 1 is PropertyFlags.ID, which makes this Long the entity's ID
    // property.
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Long)
        .id(3, 1009678330674969398L).flags(1);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
        .id(4, 6495707761585701839L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Int)
        .id(5, 3803783087249155195L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
        .id(6, 4500376185416992288L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
        .id(7, 5642592085024270093L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Bool)
        .id(8, 2767924083723361290L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
        .id(9, 6091708927228824253L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
        .id(10, 3455695867137559381L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
        .id(11, 1724411654439343991L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
        .id(12, 9181668434043581208L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
        .id(13, 8972355171083571446L);
    // Ends this entity on the shared ModelBuilder, so the next helper's entity() call starts a new
    // one.
    entityBuilder.entityDone();
  }

  /**
   * Returns a builder, not an open store, so callers can still configure it before building. The
   * model bytes and the four registered entity infos must describe the same four entities.
   */
  public static BoxStoreBuilder createBoxStoreBuilder() {
    BoxStoreBuilder builder = new BoxStoreBuilder(buildModel());
    // Each call registers one entity-info instance, matching the four entities defined in
    // buildModel.
    builder.entity(CallLogEntity_.__INSTANCE);
    builder.entity(CustomCallEntity_.__INSTANCE);
    builder.entity(ThemeData_.__INSTANCE);
    builder.entity(TopTab_.__INSTANCE);
    return builder;
  }

  
    /**
     * Defines entity id 2 with eleven properties: a Long with flag 1 (the ID) at id 1, then Int
     * and String properties at ids 2 to 11.
     */
    private static void defineElevenPropertyEntity(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity(StringDecoder.decryptLabel(""));
    // lastPropertyId(11, 8456493732694345480) equals the pair of property 11 at the end of this
    // method.
    entityBuilder.id(2,2977853593349258985L)
        .lastPropertyId(11,8456493732694345480L);
    // In ObjectBox, entity flag 1 is EntityFlags.USE_NO_ARG_CONSTRUCTOR. Entities 1, 2 and 3 set
    // it; entity 4 does not.
    entityBuilder.flags(1);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Long)
        .id(1, 6011327582475388580L).flags(1);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Int)
        .id(2, 1254053148583112143L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Int)
        .id(3, 6933237638534354249L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Int)
        .id(4, 4058290150507456657L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
        .id(5, 4151046480983742426L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
        .id(6, 3162292031230518042L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Int)
        .id(7, 466873672511152386L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Int)
        .id(8, 6634256714751048128L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Int)
        .id(9, 1529771076233807742L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
        .id(10, 570439962455118559L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Int)
        .id(11, 8456493732694345480L);
    // Ends entity 2 so that defineFortySixPropertyEntity can begin entity 3.
    entityBuilder.entityDone();
  }

    /**
     * Defines entity id 1 with seven properties. It follows the same layout as entities 2 and 3:
     * entity flag 1, and a flag-1 Long ID at property id 1.
     */
    private static void defineSevenPropertyEntity(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity(StringDecoder.decryptLabel(""));
    // lastPropertyId(7, 8174598082369061359) matches the Int declared last, at property id 7.
    entityBuilder.id(1,934353042558701494L)
     .lastPropertyId(7,8174598082369061359L);
    entityBuilder.flags(1);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Long)
     .id(1, 580642231102938336L).flags(1);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Long)
     .id(2, 2631683222281895053L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
     .id(3, 4002249747032725925L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
     .id(4, 7308424644273762124L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Long)
     .id(5, 3463566042954490517L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Long)
     .id(6, 20173726007029578L);
    // Last property; its id and uid are the pair repeated in lastPropertyId above.
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Int)
     .id(7, 8174598082369061359L);
    entityBuilder.entityDone();
  }

   
    /**
     * Defines entity id 3, the largest, with forty-six properties of String, Int, Bool and Long
     * types. As in entities 1 and 2, the ID is the Long at property id 1.
     */
    private static void defineFortySixPropertyEntity(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity(StringDecoder.decryptLabel(""));
    // Must equal property 46's pair at the end of the method. A new property would take id 47 with
    // its own uid, and this line would change to match.
    entityBuilder.id(3,4069328352178796149L)
     .lastPropertyId(46,2930937829251049576L);
    entityBuilder.flags(1);
    // Flag 1 marks this Long as the ID property. Of the Long properties at ids 1, 28 and 36, only
    // this one carries the flag.
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Long)
        .id(1, 8841288811167871724L).flags(1);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
        .id(2, 7482907033053528124L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
        .id(3, 3475465960265055741L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
        .id(4, 2549652667929323344L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
        .id(5, 7759908337490243199L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
        .id(6, 3171896035075274957L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
        .id(7, 6367425535784237132L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
        .id(8, 4205381294024719406L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
        .id(9, 1541321391692533480L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Int)
        .id(10, 2266584654302890327L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Int)
        .id(11, 7121704762962161086L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Int)
        .id(12, 7763102085924195866L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Int)
        .id(13, 2380034441561436973L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Int)
        .id(14, 4335577083075635283L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Int)
        .id(15, 1466331184570836473L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
        .id(16, 8069002966183617835L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
        .id(17, 7565862483780165719L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Int)
        .id(18, 4254478131092072778L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Bool)
        .id(19, 1917602890812685994L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Int)
        .id(20, 9181230826325559148L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
        .id(21, 7058271013726126408L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Bool)
        .id(22, 5105033788160116304L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Bool)
        .id(23, 8314612622600438459L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Bool)
        .id(24, 5531881095029231742L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Bool)
        .id(25, 4802911726032503296L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Bool)
        .id(26, 7370844479763407136L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Int)
        .id(27, 4839716577625409880L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Long)
        .id(28, 1316446742998870992L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Bool)
        .id(29, 3934678494414765705L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Bool)
        .id(30, 5783484002812527886L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Bool)
        .id(31, 2922079499876192419L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
        .id(32, 6527796214426072627L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
        .id(33, 1014897370944653861L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Bool)
        .id(34, 2445562805801160074L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
        .id(35, 3103683781884789712L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Long)
        .id(36, 87622824106857796L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Bool)
        .id(37, 479476833014005614L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
        .id(38, 1685323871514877377L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
        .id(39, 2510088250336633176L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Bool)
        .id(40, 2630699989989100053L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Int)
        .id(41, 6028855474841768029L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.String)
        .id(42, 8972407617603446222L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Bool)
        .id(43, 8626989815875937227L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Int)
        .id(44, 900054677119844242L);
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Int)
        .id(45, 2534356713407169145L);
    // Final property; its id and uid are the pair given to lastPropertyId above.
    entityBuilder.property(StringDecoder.decryptLabel(""), PropertyType.Bool)
        .id(46, 2930937829251049576L);
    // Ends entity 3; buildModel then calls defineThirteenPropertyEntity for entity 4.
    entityBuilder.entityDone();
  }

}
