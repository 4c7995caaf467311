// Plain renderer shared by the report pages: asks the bridge object "Android" for the page's data
// (a JSON string) and lays it out: the page head, every list of rows as a table, the signers.
function text(value) {
  if (value === null || value === undefined) return '';
  if (typeof value === 'object') return JSON.stringify(value);
  return String(value);
}

function applyMargin(margin) {
  var style = document.createElement('style');
  var m = margin;
  if (typeof m === 'number') m = { left: m, top: m, right: m, bottom: m };
  if (m && typeof m === 'object') {
    style.textContent = '@page { margin: ' + (m.top || 0) + 'mm ' + (m.right || 0) + 'mm ' +
      (m.bottom || 0) + 'mm ' + (m.left || 0) + 'mm; }';
    document.head.appendChild(style);
  }
}

function makeTable(name, rows, header) {
  var table = document.createElement('table');
  var caption = document.createElement('caption');
  caption.textContent = name;
  table.appendChild(caption);
  var keys = [];
  rows.forEach(function (row) {
    if (row && typeof row === 'object') {
      Object.keys(row).forEach(function (k) { if (keys.indexOf(k) < 0) keys.push(k); });
    }
  });
  var tr = document.createElement('tr');
  if (keys.length === 0) keys = [''];
  keys.forEach(function (k, i) {
    var th = document.createElement('th');
    th.textContent = header && header[i] !== undefined && keys.length === header.length ? header[i] : k;
    tr.appendChild(th);
  });
  table.appendChild(tr);
  rows.forEach(function (row) {
    var r = document.createElement('tr');
    keys.forEach(function (k) {
      var td = document.createElement('td');
      td.textContent = (row && typeof row === 'object') ? text(row[k]) : text(row);
      r.appendChild(td);
    });
    table.appendChild(r);
  });
  return table;
}

function renderHead(root, head) {
  var box = document.createElement('div');
  box.className = 'head';
  Object.keys(head).forEach(function (k) {
    var v = head[k];
    if (v === null || typeof v === 'object' || k === 'image' || k === 'img') return;
    var d = document.createElement('div');
    d.textContent = text(v);
    box.appendChild(d);
  });
  root.appendChild(box);
}

function renderReport(method, title) {
  var root = document.getElementById('report');
  var h = document.createElement('h1');
  h.textContent = title;
  root.appendChild(h);
  if (!window.Android || typeof Android[method] !== 'function') {
    root.appendChild(document.createTextNode('The report data is not available.'));
    return;
  }
  var data;
  try {
    data = JSON.parse(Android[method]());
  } catch (e) {
    root.appendChild(document.createTextNode('The report data could not be read: ' + e));
    return;
  }
  if (data.pageMargin !== undefined) applyMargin(data.pageMargin);
  var header = data.tableHead || data.tblHead || null;
  Object.keys(data).forEach(function (key) {
    var v = data[key];
    if (v && typeof v === 'object' && !Array.isArray(v) && /head|page|cover|school|signer/i.test(key)) {
      renderHead(root, v);
    }
  });
  Object.keys(data).forEach(function (key) {
    var v = data[key];
    if (Array.isArray(v) && v.length > 0 && typeof v[0] === 'object') {
      root.appendChild(makeTable(key, v, header));
    } else if (v && typeof v === 'object' && !Array.isArray(v) && /count|list|grade/i.test(key)) {
      var rows = Object.keys(v).map(function (k) { return { key: k, value: v[k] }; });
      if (rows.length) root.appendChild(makeTable(key, rows, null));
    }
  });
}
