package unnamed;

/**
 * The shared working words of the bitsliced cipher rounds; each RoundFunction reads and writes
 * them in place.
 */
final class CipherState {
    /**
     * Every field starts at zero in a new instance, and nothing here resets them. A reused state
     * therefore begins with whatever the last round left. The fields are package-private and not
     * final so the rounds in this package can read and write them directly. Renaming or removing
     * one means changing every round that uses it.
     */
    int slice0, slice1, slice2, slice3, slice4, slice6, slice7, slice8, slice9, slice10;
    int slice11, slice12, slice13, slice14, slice15, slice16, slice17, slice18, slice19, slice20;
    int slice21, slice22, slice23, slice24, slice25, slice26, slice27, slice28, slice29, slice30;
    int slice31, slice32, slice33, slice34, slice35, slice36, slice37, slice38, slice39, slice40;
    int slice41, slice42, slice43, slice44, slice45, slice46, slice47, slice48, slice49, slice50;
    int slice51, slice52, slice54, slice55, slice56, slice57, slice58, slice59, slice60, slice61;
    int slice62, slice63, slice64, slice65, slice66, slice67, slice68, slice69, slice70, slice71;
    int slice72, slice73, slice74, slice75, slice76, slice77, slice78, slice79, slice80, slice81;
    int slice83, slice84, slice85, slice86, slice87, slice88, slice89, slice90, slice91, slice92;
    int slice93, slice94, slice95, slice96, slice97, slice98, slice99, slice100, slice101, slice102;
    int slice103, slice104, slice105, slice106, slice107, slice108, slice109, slice110, slice111, slice112;
    int slice113, slice114, slice115, slice116, slice118, slice119, slice120, slice121, slice122, slice123;
    int slice124, slice125, slice126, slice127, slice128, slice129, slice130, slice131, slice132, slice133;
    int slice134, slice135, slice136, slice137, slice138, slice139, slice140, slice141, slice142, slice143;
    int slice144, slice145, slice146, slice147, slice148, slice149, slice150, slice151, slice152, slice153;
    int slice154, slice155, slice156, slice157, slice158, slice159, slice161, slice162, slice163, slice164;
    int slice165, slice166, slice168, slice169, slice170, slice171, slice172, slice173, slice175, slice176;
    int slice177, slice179, slice180, slice181, slice182, slice183, slice184, slice185, slice186, slice187;
    int slice188, slice189, slice190, slice191, slice192, slice193, slice194;
    /**
     * The v, w and x groups are plain ints like the slices. One round's results reach the next
     * only through these shared fields, so the order in which rounds run decides the output.
     */
    int v1, v2, v3, v4, v5, v6, v7, v8, v9, v10;
    int v11, v12, v13, v14, v15, v16, v17, v18, v19, v20;
    int v21, v22, v23, v24, v25, v26, v27, v28, v29, v30;
    int v31, v32, v33, v34, v35, v36, v37, v38, v39, v40;
    int v41, v42, v43, v44, v45, v46, v47, v48, v49, v50;
    int v51, v52, v53, v54, v55, v56, v57, v58, v59, v60;
    int v61, v62, v63, v64, v65, v66, v67, v68, v69, v70;
    int v71, v72, v73, v74, v75, v76, v77, v78, v79, v80;
    int v81, v82, v83, v84, v85, v86, v87, v88, v89, v90;
    int v91, v92, v93, v94, v95, v96, v97, v98, v99, v100;
    int v101, v102, v103, v104, v105, v106, v107, v108, v109, v110;
    int v111, v112, v113, v114, v115, v116, v117, v118, v119, v120;
    int v121, v122, v123, v124, v125, v126, v127, v128, v129, v130;
    int v131, v132, v133, v134, v135, v136, v137, v138, v139, v140;
    int v141, v142, v143, v144, v145, v146, v147, v148, v149, v150;
    int v151, v152, v153, v154;
    /**
     * All arithmetic on these fields is 32-bit int. Results wrap on overflow instead of throwing,
     * and a shift uses only the low five bits of its count.
     */
    int w0, w1, w2, w3, w4, w5, w6, w7, w8, w9;
    int w10, w11, w12, w13, w14, w15, w16, w17, w18, w19;
    int w20, w21, w22, w23, w24, w25, w26, w27, w28, w29;
    int w30, w31, w32, w33, w34, w35, w36, w37, w38, w39;
    int w40, w41, w42, w43, w44, w45, w46, w47, w48, w49;
    int w50, w51, w52, w53, w54, w55, w56, w57, w58, w59;
    int w60, w61, w62, w63, w64, w65, w66, w67, w68, w69;
    int w70, w71, w72, w73, w74, w75, w76, w77, w78, w79;
    int w80, w81, w82, w83, w84, w85, w86, w87, w88, w89;
    int w90, w91, w92, w93, w94, w95, w96, w97, w98, w99;
    int w100, w101, w102, w103, w104, w105, w106, w107, w108, w109;
    int w110, w111, w112, w113, w114, w115, w116, w117, w118, w119;
    int w120, w121, w122, w123, w124, w125, w126, w127, w128, w129;
    int w130, w131, w132, w133, w134, w135, w136, w137, w138, w139;
    int w140, w141, w142, w143, w144, w145, w146, w147, w148, w149;
    int w150, w151, w152, w153, w154, w155, w156, w157, w158, w159;
    int w160, w161, w162, w163, w164, w165, w166, w167, w168, w169;
    int w170, w171, w172, w173, w174, w175, w176, w177, w178, w179;
    int w180, w181, w182, w183, w184, w185, w186, w187, w188;
    /**
     * The state holds no byte arrays. A round's input and output bytes travel only as the
     * arguments of permute.
     */
    int x0, x1, x2, x3, x4, x5, x6, x7, x8, x9;
    int x10, x11, x12, x13, x14, x15, x16, x17, x18, x19;
    int x20, x22, x23, x25, x26, x27, x28, x29, x30, x31;
    int x32, x33, x34, x35, x36, x37, x38, x39, x40, x41;
    int x43, x45, x46, x47, x48, x49, x50, x51, x52, x53;
    int x54, x55, x56, x57, x58, x59, x60, x61, x62, x63;
    int x64, x65, x66, x67, x68, x69, x70, x71, x72, x73;
    int x74, x75, x76, x77, x78, x79, x80, x81, x82, x85;
    int x86, x87, x88, x89, x91, x92, x93, x94, x95, x96;
    int x97, x98, x99, x100, x101, x102, x103, x104, x105, x106;
    int x107, x108, x110, x111, x112, x113, x114, x115, x116, x118;
    int x119, x120, x121, x122, x123, x124, x125, x126, x127, x128;
    int x129, x130, x131, x132, x133, x134, x135, x136, x137, x138;
    int x139, x140, x141, x142, x143, x144, x145, x146, x147, x149;
    int x150, x151, x152, x153, x154, x155, x157, x158, x159, x160;
    int x161, x162, x163, x164;
}
